/*
 * Talks to a Modbus slave over a Bluetooth socket. Each request is framed with a slave address, a
 * function code and a CRC-16, then written to the socket's output stream, and the input stream is
 * polled until a reply of the expected length arrives or a timeout passes. ModbusTransport has two
 * send paths: SendRequestToPort handles functions 3, 6 and 16 using the reply length that
 * GenerateRequest predicts, while SendRequestToPort_fun65 handles a user function whose reply
 * length comes from its own header and which can fetch a large payload in further chunks through
 * GetPackFromBuffer. Both paths update the shared counters, use mAddrMb as the default slave
 * address and lock the same transport monitor, which the chunk loop re-enters. checkResponse and
 * MatchCRC supply the Modbus CRC-16 that signs requests and verifies replies.
 */
package com.dalnomex.altey01mobile.communication;

import android.bluetooth.BluetoothSocket;

import com.dalnomex.altey01mobile.Log;
import com.dalnomex.altey01mobile.communication.devices.MB_Functions;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class Modbus {

    /**
     * Incremented once for every frame actually written to the output stream, in both send paths,
     * so each retry counts as a separate request.
     */
    public long counterSend = 0;  //счетчики запросов
    /**
     * counterSucc grows only when a reply passes the length and CRC checks. counterErr grows on
     * timeouts and stream IOExceptions, and in the function-65 path also once for every attempt
     * that did not succeed.
     */
    public long counterSucc = 0; //счетчики ответов с ошибками и без ошибок
    public long counterErr = 0;
    /**
     * Created once by the constructor and holding the socket streams; every send in this file goes
     * through it.
     */
    public ModbusTransport mModbusTransport;

    /**
     * Класс для блокировки до получения ответа
     */
    private Mutex mutex = new Mutex();

    /**
     * lock blocks the caller on this object's monitor until another thread calls unlock on the
     * same instance. notify wakes only one waiting thread, and an unlock made while nobody is
     * waiting is not remembered, so lock must already be waiting before unlock is called.
     */
    public class Mutex {
        public synchronized void lock() throws InterruptedException {
            wait();
        }

        public synchronized void unlock() {
            notify();
        }
    }

    /**
     * Таймаут обмена
     */
    int countTimeOut = 0;

    /**
     * aAddrMB becomes the slave address for every overload that takes no address; only its low
     * byte reaches the frame. A null socket is accepted, but then every send returns null at once.
     */
    public Modbus(BluetoothSocket aTransport, int aAddrMB) {
        mModbusTransport = new ModbusTransport(aTransport);
        mAddrMb = aAddrMB;
    }

    boolean flagDataReceived;

    /**
     * Структура для хранения информации о подключенной просессоной плате
     */
    public static class TProtInfo {
        static long Last;               //Word(WRD_PROT_VER)
        static int LastDT;             //Word(WRD_PROT_VER)
        static int CntLoaded;          //кол-во загруженных записей
        static int Count;                //всего строк журнала/итоговых записей
        static int currprot;
        static int RecordSize;
        static int Counttoload;
        long Structure;          //Структура протокола
        int SourceId;            //Кто собрал
        int MaxCount;            //Макс количество записей в журнале
        long VerSoftWare;  //Версия ПО
        byte SourceType;             //0/0/4/2/0/0/0/Тип контроля биты 0,1
        static int prevcount;
    }

    /**
     * Структура для хранения запросов на чтение
     */
    public class TBuffer {
        int currpack = 0;
        long size;
        int curroffset = 0;
        int count;
        int subfunc;
    }

    TBuffer Buffer;
    short requstNum = 1;
    short addrData = 0x100;
    short lenData = 0x40;
    short mFunc = 0x03;
    short addrDev = 3;

    int mbCount = 0;
    int mAddrMb = 0x00;

    public static class writeCommand {
        static boolean flagHasCommandToSend;
        static boolean flagHasCommandToLoad;
        static boolean flagGetFC;
        static boolean flagHasCommandToActivate;
        static boolean flagCheckActivation;

        static short addrForWrite;
        static short dataForWrite;

        static int GetFCStage = -1;

        static int fileNom;
    }

    /**
     * Asks the slave for one more chunk of a large function-65 payload. The 5-byte body is the
     * offset as a big-endian int (ByteBuffer's default order) followed by the count. For example,
     * offset 470 and count 235 give 00 00 01 D6 EB. It is called from inside
     * SendRequestToPort_fun65 while that method holds the transport monitor; Java monitors are
     * reentrant, so the nested send does not block.
     */
    public byte[] GetPackFromBuffer(int curroffset, int count, int packnum) {
        byte[] fromOffset = new byte[5];
        ByteBuffer b = ByteBuffer.allocate(4);
        b.putInt(curroffset);
        byte[] result = b.array();
        for (int i = 0; i < result.length; i++) {
            fromOffset[i] = result[i];
        }
        // Only the low byte of count is sent, so a count of 300 would go out as 44; the chunk loop
        // never asks for more than 235.
        fromOffset[4] = (byte) (count & 0XFF);
        // The return value is whatever SendRequestToPort_fun65 produces for this chunk: the reply
        // bytes from index 6 onward, the three-byte error marker, or null.
        return mModbusTransport.SendRequest_fun65(MB_Functions.MB_USER_FUNCTION_65.getLevelCode(), MMCommonDevice.SUB_READ_MORE, 0x05, fromOffset, packnum);
    }

    public static class session {
        static byte Bytearray[];
        static int count; //количество принятых байт
        static short packsize = 235; //число байт для чтения в одном пакете
        static int filesize;
        static int packnom; //кол-во пакетов для чтения
        static int curroffset;
        static String filepath;
        static String fileName;
        static String fileext;
        static String filetype;
        static String saveName;
        static short crc;
        static byte filenom;
        static byte id;
    }

    /**
     * Клас транспорта ModBus
     */
    public class ModbusTransport {
        private final BluetoothSocket mmSocket;
        private InputStream mmInStream;
        private OutputStream mmOutStream;

        /**
         * The streams are fetched once here and never again, so a socket that is replaced later is
         * not seen by this transport.
         */
        public ModbusTransport(BluetoothSocket socket) {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            // An IOException from either stream getter is swallowed and leaves that stream null.
            // Both send methods then return null before writing anything.
            if (socket != null) {
                try {
                    tmpIn = socket.getInputStream();
                    tmpOut = socket.getOutputStream();
                } catch (IOException e) {
                }
            } else {
                tmpOut = null;
            }
            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        /**
         * The overloads without timing arguments use a 1000 ms receive timeout and 3 attempts.
         */
        public byte[] SendRequest(short aFunc, short aStartAddr, int alen) {
            return SendRequestToPort(mAddrMb, aFunc, aStartAddr, alen, null, 1000, 3);
        }

        public byte[] SendRequest(short aFunc, short aStartAddr, int alen, short[] words) {
            return SendRequestToPort(mAddrMb, aFunc, aStartAddr, alen, words, 1000, 3);
        }

        public byte[] SendRequest(short aFunc, short aStartAddr, int alen, short[] words, int aRecvTimeout, int aRepeatCount) {
            return SendRequestToPort(mAddrMb, aFunc, aStartAddr, alen, words, aRecvTimeout, aRepeatCount);
        }

        public byte[] SendRequestToPort(int AAddrMb, short AFunc, short AStartAddr, int Alen) {
            return SendRequestToPort(AAddrMb, AFunc, AStartAddr, Alen, null, 1000, 3);
        }

        /**
         * запрос к MB slave-устройству
         *
         * @param AAddrMb      -адрес в MB-сети
         * @param AFunc        -функция на выполнение
         * @param AStartAddr   -адрес начала данных в памяти ведомого
         * @param Alen         -к-во запрашиваемых данных
         * @param Words        -данные для записи в ведомое
         * @param ARecvTimeout -таймаут передачи
         * @param RepeatCount  -к-во повторов передачи до получения ответа
         * @return массив ответа
         */
        public byte[] SendRequestToPort(int AAddrMb, short AFunc, short AStartAddr, int Alen, short[] Words, int ARecvTimeout, int RepeatCount) {

            // A null here means the transport was never usable. A null at the end of the method
            // means every attempt failed, so callers cannot tell the two cases apart.
            if (mmSocket == null || mmInStream == null || mmOutStream == null) {
                return null;
            }

            // Holding the transport monitor for the whole exchange keeps another thread from
            // writing its frame between this request and its reply. The function-65 path locks the
            // same object.
            synchronized (this) {
                byte[] result = null;
                SendParam sendparam;
                int rowlen, cnt = 0, MbCount = 0;

                try {
                    // Besides the frame, GenerateRequest returns MbCount, the reply length in
                    // bytes that the polling loop waits for.
                    sendparam = GenerateRequest(AAddrMb, AFunc, AStartAddr, Alen, Words);

                    MbCount = sendparam.MbCount;
                    byte[] packet = sendparam.array;


                    boolean repeat = true;
                    // The loop ends after RepeatCount counted attempts or as soon as a valid reply
                    // clears repeat.
                    while (!((cnt >= RepeatCount) || !repeat)) {

                        // If the link drops between attempts, whatever result already holds is
                        // returned. That is null, or the error marker when an earlier attempt
                        // received an exception reply.
                        if (!mmSocket.isConnected()) {
                            return result;
                        }

                        try {
                            mmOutStream.write(packet, 0, packet.length);
                        } catch (IOException e) {
                            return result;
                        }

                        counterSend++;

                        boolean flagTimeout = false;
                        try {
                            if (mmSocket.isConnected()) {
                                int timeoutCount = 0;
                                try {
                                    mmInStream.available();
                                    // Polls every 30 ms until MbCount bytes are buffered. Only
                                    // sleep time is counted, so the real wait rounds up: with 1000
                                    // ms the check fails after 34 sleeps, at 1020 ms.
                                    while (mmInStream.available() < MbCount) {
                                        if (timeoutCount < ARecvTimeout) {
                                            Thread.sleep(30);
                                            timeoutCount += 30;
                                        } else {
                                            flagTimeout = true;
                                            break;
                                        }
                                    }
                                } catch (IOException e) {
                                    // An IOException from available() is counted but does not set
                                    // flagTimeout, so the code still tries to read whatever is
                                    // buffered.
                                    counterErr++;
                                } catch (InterruptedException e) {
                                    // An interrupt during the sleep is only printed. The loop
                                    // stops without flagTimeout being set and execution goes on to
                                    // the read.
                                    e.printStackTrace();
                                }
                            } else flagTimeout = true;

                            if (flagTimeout) {
                                counterErr++;
                            } else {
                                rowlen = 0;
                                try {
                                    // Everything buffered is read in one go, which may be more
                                    // than MbCount if extra bytes arrived.
                                    rowlen = mmInStream.available();
                                } catch (IOException e) {
                                    counterErr++;
                                    rowlen = 0;
                                }
                                if (rowlen != 0) {
                                    byte[] arr = new byte[rowlen];
                                    try {
                                        int len = mmInStream.read(arr);
                                        // A set high bit in the function byte marks a Modbus
                                        // exception reply. The marker FF FF 80 is stored, but
                                        // repeat stays true, so the request is sent again.
                                        if (rowlen > 2 && (arr[1] & 0x80) > 0) {
                                            result = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0x80};
                                        } else if (MbCount <= len && checkResponse(arr, len)) {
                                            repeat = false;
                                            counterSucc++;

                                            Log.d("Constraints", "...<--: " + Utils.ByteArrayToHexString(arr, rowlen));
                                            // Skips address, function and byte count, and keeps
                                            // Alen registers as 2*Alen bytes. For example, a
                                            // function 3 read of 2 registers gets a 9-byte reply
                                            // (MbCount = 5 + 2*2), and bytes 3 to 6 are returned.
                                            // copyOfRange pads with zeros if the end lies past the
                                            // reply.
                                            result = Arrays.copyOfRange(arr, 3, Alen * 2 + 3);
                                        }
                                    } catch (IOException e) {
                                        counterErr++;
                                    }
                                }
                            }

                        } finally {
                            // Only failed attempts advance cnt, because a success clears repeat
                            // first, and that alone ends the loop.
                            if (repeat) cnt++;
                        }
                    }
                } catch (Exception e) {
                }

                return result;
            }
        }

        /**
         * обработка запроса ModBus
         *
         * @param AAddrMb    -адрес в MB-сети
         * @param AFunc      -функция на выполнение
         * @param AStartAddr -адрес начала данных в памяти ведомого
         * @param Alen       -к-во запрашиваемых данных
         * @return массив обработанного запроса
         */
        public SendParam GenerateRequest(int AAddrMb, int AFunc, short AStartAddr, int Alen) {
            return GenerateRequest(AAddrMb, AFunc, AStartAddr, Alen, null);
        }


        /**
         * Builds a request for function 3, 6 or 16. The frame is 6 header bytes, plus 2*Alen+1
         * data bytes for function 16, plus 2 CRC bytes. For function 16 with 2 registers that is
         * 13 bytes. For any other code, or when Words is null for 6 or 16, only address and
         * function are written, the CRC follows at index 2 and the remaining bytes stay zero. An
         * exception while filling, such as Words having fewer than Alen entries, is swallowed and
         * leaves the frame without a CRC.
         */
        public SendParam GenerateRequest(int AAddrMb, int AFunc, short AStartAddr, int Alen, short[] Words) {

            byte[] result;
            int pos = 0, cnt = 0, MbCount;
            result = new byte[6 + (AFunc == 16 ? 2 * Alen + 1 : 0) + 2];
            // Expected reply lengths: a read returns address, function, byte count, 2*Alen data
            // bytes and CRC, so 10 registers give 25. Functions 16 and 6 use the fixed values 8
            // and 7.
            MbCount = 5 + Alen * 2;
            if (AFunc == 16) MbCount = 8;
            if (AFunc == 6) MbCount = 7;
            try {
                result[pos++] = (byte) AAddrMb;
                result[pos++] = (byte) (AFunc);
                switch (AFunc) {
                    case 6:
                        if (Words != null) {
                            // Register address and value are written high byte first, as Modbus
                            // requires; a function 6 request writes only Words[0].
                            result[pos++] = (byte) ((AStartAddr & 0xFF00) >> 8);
                            result[pos++] = (byte) (AStartAddr & 0xFF);
                            result[pos++] = (byte) ((Words[0] & 0xFF00) >> 8);
                            result[pos++] = (byte) (Words[0] & 0xFF);
                        }
                        break;
                    case 3:
                        result[pos++] = (byte) ((AStartAddr & 0xFF00) >> 8);
                        result[pos++] = (byte) (AStartAddr & 0xFF);
                        result[pos++] = (byte) ((Alen & 0xFF00) >> 8);
                        result[pos++] = (byte) (Alen & 0xFF);
                        break;
                    case 16:
                        if (Words != null) {
                            result[pos++] = (byte) ((AStartAddr & 0xFF00) >> 8);
                            result[pos++] = (byte) (AStartAddr & 0xFF);
                            result[pos++] = (byte) ((Alen & 0xFF00) >> 8);
                            result[pos++] = (byte) (Alen & 0xFF);
                            // The byte count is a single byte, so it holds the true value only
                            // while Alen is at most 127.
                            result[pos++] = (byte) (Alen * 2);
                            for (int i = 0; i < Alen; i++) {
                                result[pos++] = (byte) ((Words[i] & 0xFF00) >> 8);
                                result[pos++] = (byte) (Words[i] & 0xFF);
                            }
                        }
                        break;
                }
                cnt = pos;
                // The CRC covers every byte written so far and goes out low byte first. For
                // example, 01 03 00 00 00 01 is followed by 84 0A.
                int crc16 = MatchCRC(result, cnt);
                result[pos++] = (byte) (crc16 & 0xFF); // младший байт CRC
                result[pos++] = (byte) ((crc16 & 0xFF00) >> 8);// старший байт CRC
            } catch (Exception e) {
            }

            return new SendParam(MbCount, result);
        }

        /**
         * Builds a function-65 frame: address, function, the low byte of AStartAddr, the low byte
         * of packNum, the data length, the data bytes, then the CRC. It is always 7 + AdataLen
         * bytes, so a GetPackFromBuffer request is 12 bytes. Whenever AdataLen > 0, data must hold
         * at least AdataLen bytes.
         */
        public byte[] GenerateRequest_Fun65(int AAddrMb, int AFunc, short AStartAddr, int AdataLen, byte[] data, int packNum) {

            byte[] arrbytes = new byte[7 + AdataLen];
            int pos = 0, cnt = 0;
            arrbytes[pos++] = (byte) AAddrMb;
            arrbytes[pos++] = (byte) (AFunc);
            arrbytes[pos++] = (byte) (AStartAddr & 0xFF);
            arrbytes[pos++] = (byte) packNum;
            arrbytes[pos++] = (byte) AdataLen;

            for (int i = 0; i < AdataLen; i++)
                arrbytes[pos++] = data[i];

            cnt = pos;
            int crc16 = MatchCRC(arrbytes, cnt);
            arrbytes[pos++] = (byte) (crc16 & 0xFF); // младший байт CRC
            arrbytes[pos++] = (byte) ((crc16 & 0xFF00) >> 8);// старший байт CRC

            return arrbytes;
        }

//запрос к MB slave-устройству

        public byte[] SendRequest_fun65(short AFunc, short AStartAddr, int AdataLen) {
            return SendRequestToPort_fun65(mAddrMb, AFunc, AStartAddr, AdataLen, null, 1000, 3, 0);
        }

        public byte[] SendRequest_fun65(short AFunc, short AStartAddr, int AdataLen, byte[] data) {
            return SendRequestToPort_fun65(mAddrMb, AFunc, AStartAddr, AdataLen, data, 1000, 3, 0);
        }

        public byte[] SendRequest_fun65(short AFunc, short AStartAddr, int AdataLen, byte[] data, int packnum) {
            return SendRequestToPort_fun65(mAddrMb, AFunc, AStartAddr, AdataLen, data, 1000, 3, packnum);
        }

        public byte[] SendRequest_fun65(short AFunc, short AStartAddr, int AdataLen, byte[] data, int aRecvTimeout, int aRepeatCount) {
            return SendRequestToPort_fun65(mAddrMb, AFunc, AStartAddr, AdataLen, data, aRecvTimeout, aRepeatCount, 0);
        }

        /**
         * Запрос к MB slave-устройству
         *
         * @param AAddrMb      -адрес в MB-сети
         * @param AFunction    -функция на выполнение
         * @param AStartAddr   -адрес начала данных в памяти
         * @param AdataLen     -к-во запрашиваемых данных
         * @param data         -данные для записи
         * @param ARecvTimeout -таймаут передачи
         * @param ARepeatCount -к-во повторов передачи до получения ответа
         * @return массив ответа
         */
        public byte[] SendRequestToPort_fun65(int AAddrMb, short AFunction, short AStartAddr, int AdataLen, byte[] data, int ARecvTimeout, int ARepeatCount, int packNum) {
            if (mmSocket == null || mmInStream == null || mmOutStream == null) {
                return null;
            }
            synchronized (this) {
                int cnt = 0;
                byte[] mb_data = GenerateRequest_Fun65(AAddrMb, AFunction, AStartAddr, AdataLen, data, packNum);
                Log.d("Constraints", "...-->: " + Utils.ByteArrayToHexString(mb_data, mb_data.length));
                byte[] result = null;
                boolean repeat = true;
                // 255 is a ceiling for the expected reply length until the reply's 5-byte header
                // has been read and gives the real length.
                int lenght = 255;

                while (!((cnt >= ARepeatCount) || !repeat)) {
                    if (!mmSocket.isConnected()) {
                        return result;
                    }

                    try {
                        mmOutStream.write(mb_data, 0, mb_data.length);
                    } catch (IOException e) {
                        return result;
                    }

                    counterSend++;

                    if (mmSocket.isConnected()) {

                        byte[] arrTmp = new byte[0];
                        int len = 0;
                        boolean flagTimeout = false;
                        int timeoutCount = 0;
                        try {
                            mmInStream.available();
                            // Waits until the header bytes already taken (len) plus the buffered
                            // bytes reach the expected length, checking every 15 ms until
                            // ARecvTimeout.
                            while ((mmInStream.available() + len) < lenght) {
                                // заголовок ответа читается один раз
                                if (len == 0 && (mmInStream.available() + len) >= 5) {
                                    mmInStream.mark(0x05);
                                    arrTmp = new byte[0x05];
                                    int len1 = mmInStream.read(arrTmp, 0, 0x05);
                                    if (len1 == 0x05) {
                                        // An exception reply to this function with code 06, device
                                        // busy, is treated like a timeout: the attempt fails and
                                        // the request is sent again.
                                        if ((arrTmp[1] & 0xFF) == ((mb_data[1] & 0xFF) ^ 0x80) && ((arrTmp[2] & 0xff) == 0x06)) {
                                            Log.d("Constraints", "MbCount: " + lenght + "...<--отрицательный ответ device busy: " + Utils.ByteArrayToHexString(arrTmp, 0x05));
                                            flagTimeout = true;
                                            break;
                                        } else {
                                            // Total reply length is 5 header bytes, plus the data
                                            // length from header byte 4, plus 2 CRC bytes. A data
                                            // length of 20 gives 27.
                                            lenght = (7 + (arrTmp[0x04] & 0xFF)); //длина
                                        }
                                    }
                                    // len becomes 5 even if the read returned fewer bytes. In that
                                    // case the expected length stays 255 and the loop waits until
                                    // the timeout.
                                    len = 0x05;
                                }
                                if (timeoutCount >= ARecvTimeout) {
                                    flagTimeout = true;
                                    break;
                                }
                                Thread.sleep(15);
                                timeoutCount += 15;
                            }
                        } catch (IOException e) {
                            counterErr++;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (flagTimeout) {
                            counterErr++;
                        } else {
                            int rowlen = 0;
                            try {
                                rowlen = mmInStream.available();
                            } catch (IOException e) {
                                counterErr++;
                                rowlen = 0;
                            }
                            // The rest of the reply must be fully buffered; otherwise this attempt
                            // yields nothing and the request is repeated.
                            if (rowlen != 0 && rowlen >= lenght - len) {
                                byte buffer[];
                                //может дополнить эту проверку?
                                try {
                                    // The buffer starts with the 5 header bytes already consumed,
                                    // followed by everything now available, so reply indices match
                                    // the frame layout.
                                    buffer = new byte[rowlen + arrTmp.length];
                                    int position = 0;
                                    while (position < arrTmp.length) {
                                        buffer[position] = arrTmp[position];
                                        position++;
                                    }
                                    int len1 = mmInStream.read(buffer, arrTmp.length, rowlen);
                                    // Adding the header length makes len1 the total frame length
                                    // that the length check and CRC check use.
                                    len1 += len;
                                    Log.d("Constraints", "...<--: " + Utils.ByteArrayToHexString(buffer, buffer.length));
                                    // This catches exception replies other than busy. As in the
                                    // other path, the marker is kept and the request is sent
                                    // again.
                                    if (buffer.length > 2 && (buffer[1] & 0x80) > 0) { //ошибка
                                        result = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0x80};
                                    } else if ((lenght <= len1) && checkResponse(buffer, len1)) {
                                        repeat = false;
                                        counterSucc++;
                                        //ответ не поместился в один пакет, остальное дочитываем частями
                                        if ((buffer[5] & 0x80) > 0) {
                                            if (buffer.length < 10) {
                                                counterErr++;
                                                return null;
                                            }
                                            long bufCount = UtilsModbus.GetDWordInd(buffer,6);
                                            // The size must fit in an int after 6 prefix bytes are
                                            // added, because the array below is indexed with int.
                                            if (bufCount < 0 || bufCount > Integer.MAX_VALUE - 6) {
                                                counterErr++;
                                                return null;
                                            }
                                            // nulls is how many payload bytes this first reply
                                            // carries after the flag byte and the 4-byte size. A
                                            // data length of 240 gives 235.
                                            int nulls = (buffer[4] & 0xFF) - 5;
                                            // The working array has a 6-byte prefix (address,
                                            // function, sub-function, then three FF bytes) in
                                            // front of the payload; the prefix is cut off on
                                            // return.
                                            byte[] array = new byte[(int) Math.min(bufCount, Math.max(nulls, 0)) + 6];
                                            array[0] = buffer[0];
                                            array[1] = buffer[1];
                                            array[2] = buffer[2];
                                            array[3] = (byte) 0xff;
                                            array[4] = (byte) 0xff;
                                            array[5] = (byte) 0xff;

                                            for (int j = 0; j < nulls; j++) {
                                                if(10+j >= buffer.length || 6+j >= array.length) break;
                                                array[6 + j] = buffer[10 + j];
                                            }
                                            // Counts the remaining 235-byte chunks. For example, a
                                            // size of 600 with 235 already received leaves 365,
                                            // which is 2 chunks: offset 235 with 235 bytes, then
                                            // offset 470 with 130 bytes. If the first reply
                                            // already holds the whole payload, c is 0 and no chunk
                                            // is requested.
                                            int c = (int) Math.ceil((float)(bufCount-nulls)/235);
                                            for(int j = 0; j < c;j++){
                                                // Progress is set to j/c*100 before each chunk, so
                                                // it runs 0, 50 for two chunks and never reaches 100
                                                // inside this loop.
                                                SharedViewModel.percent.set((int) (((float) j / c) * 100));
                                                int curr = (nulls+235*j);
                                                long minus = bufCount - curr;
                                                int packrange;
                                                if (minus > 235) {
                                                    packrange = 235;
                                                }else {
                                                    packrange = (int) minus;
                                                }
                                                // Chunks are numbered from 1 in the packet-number
                                                // byte. Any chunk that fails aborts the whole
                                                // transfer with null.
                                                byte[] forArray = GetPackFromBuffer(curr, packrange, j + 1);
                                                if (forArray == null) {
                                                    counterErr++;
                                                    return null;
                                                }
                                                // The chunk reply has the same layout as the first
                                                // one, so its payload starts at index 4 of the
                                                // returned bytes. A 3-byte error marker makes
                                                // packLen negative, nothing is copied, and that
                                                // range stays zero.
                                                int packLen = Math.min(forArray.length - 4, packrange);
                                                int start = nulls + 235 * j + 6;
                                                // The array is grown when a chunk reaches past the
                                                // space allocated from the first reply's size.
                                                if (packLen > 0 && start + packLen > array.length) {
                                                    array = Arrays.copyOf(array, start + packLen);
                                                }
                                                for(int i=0; i<packLen; i++){
                                                    array[start+i] = forArray[i+4];
                                                }
                                            }
                                            // Returns exactly bufCount payload bytes without the
                                            // prefix; copyOfRange pads any part that was never
                                            // filled with zeros.
                                            return Arrays.copyOfRange(array, 6, (int) (bufCount + 6));
                                        } else {
                                            // Single-part reply: the payload is bytes 6 to 4 +
                                            // data length. With a data length of 20 that is 19
                                            // bytes; the flag byte 5 and the CRC are left out.
                                            int expLen = 5 + (buffer[4] & 0xFF);
                                            result = Arrays.copyOfRange(buffer, 6, expLen);
                                        }
                                    }
                                } catch (IOException e) {
                                    counterErr++;
                                }
                            }
                        }
                    }
                    // Each attempt that did not produce a valid reply adds an error, even after a
                    // timeout was already counted. cnt advances on every attempt.
                    if (repeat) counterErr++;
                    cnt++;
                }
                return result;
            }
        }

        /**
         * Входные данные для функции SendRequest
         */
        class SendParam {
            /**
             * MbCount is the reply length that SendRequestToPort waits for; array is the complete
             * request frame including CRC.
             */
            public SendParam(int a, byte[] arr) {
                MbCount = a;
                array = arr;
            }

            public int MbCount;  //числовое значение длины ответа
            public byte[] array;     //байтовый массив запроса
        }

        /**
         * Closes the socket that both send paths use; an IOException on close is ignored.
         */
        public void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Проверка ответа от модбас-устройства
     *
     * @param buffer -массив для проверки
     * @param len    -длина массива
     * @return true -проверка пройдена. false -провека не пройдена
     */
    public boolean checkResponse(byte[] buffer, int len) {
        // Reads the CRC from the last two bytes, low byte first, and compares it as a short with
        // MatchCRC over the bytes before them. MatchCRC(byte[]) also returns a short value, so the
        // sign extension matches on both sides.
        if (len == 0) {
            return false;
        }
        short crc16 = (short) ((buffer[len - 2] & 0xFF) | ((buffer[len - 1] & 0xFF) << 8));

        if (crc16 == (short) MatchCRC(buffer, len - 2)) {
            return true;
        } else return false;
    }

    /**
     * Same Modbus CRC-16 as the byte[] overload, but for an int array using the low byte of each
     * element. It returns the unsigned 16-bit value rather than casting it to short.
     */
    static int MatchCRC(int[] buffer, int lgn) {
        int crc = 0xFFFF;

        for (int j = 0; j < lgn; j++) {
            if ((buffer[j] & 0xFF) == 0) crc ^= 0;
            else crc = crc ^ (buffer[j] & 0xFF);
            // Eight shift steps per byte: when the low bit is 1, the value is shifted right and
            // XORed with 0xA001, the reflected form of the Modbus polynomial; otherwise it is only
            // shifted.
            for (byte i = 1; i < 9; i++) {
                if ((crc & 0x01) == 1) {
                    crc = crc >> 1;
                    crc = crc ^ 0xA001;
                } else crc = crc >> 1;
            }
        }
        return crc;
    }

    /**
     * Контрольная сумма посылки
     *
     * @param buffer -массив байтов для посчета контрольной суммы
     * @param lgn    -длина массива
     * @return возвращает контрольную сумму в виде числа
     */
    static int MatchCRC(byte[] buffer, int lgn) {
        // Starts at 0xFFFF and processes lgn bytes as unsigned values. The result is cast to
        // short, so CRCs of 0x8000 or more come back negative as int. Callers mask with 0xFF and
        // 0xFF00, so the two CRC bytes are unaffected.
        int crc = 0xFFFF;
        int[] array = new int[lgn];
        for (int i = 0; i < lgn; i++) {
            array[i] = buffer[i] & 0xff;
        }

        for (int j = 0; j < lgn; j++) {
            if ((array[j] & 0xFF) == 0) crc ^= 0;
            else crc = ((crc ^ (array[j] & 0xFF)));
            for (byte i = 1; i < 9; i++) {
                if ((crc & 0x01) == 1) {
                    crc = crc >> 1;
                    crc = crc ^ 0xA001;
                } else crc = crc >> 1;
            }
        }
        return (short) crc;
    }
}
