package com.dalnomex.altey01mobile.ui.connect;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped view model of the connect and device pages; they keep no state in it.
 */
public class DeviceViewModel extends ViewModel {
}
