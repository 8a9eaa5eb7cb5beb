package com.dalnomex.altey01mobile;

import org.junit.After;

import java.io.File;

import stub.relay.RelayStandIn;

/** Test helper: a session on the relay stand-in, opened from Connect as the program opens it. */
abstract class RelaySessionTest {
    RelayStandIn relay;
    DeviceActivity device;
    File data;

    @After
    public void closeSession() {
        if (device != null && device.laurelDevice != null) device.laurelDevice.CloseThreadUpdate();
        if (relay != null) relay.Stop();
    }

    /** A session on a copy of the relay's sample data. */
    DeviceActivity Connect() throws Exception {
        return Connect(Sessions.CopyOfSampleData());
    }

    DeviceActivity Connect(File folder) throws Exception {
        data = folder;
        relay = Sessions.PairedRelay(data);
        device = Sessions.OpenSession(Sessions.TapFirstDevice(Sessions.StartMain()));
        return device;
    }
}
