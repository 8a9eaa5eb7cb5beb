/*
 * Describes one file by id byte, size and timestamp, either given directly or parsed from a
 * 13-byte block.
 */
package com.dalnomex.altey01mobile.communication.Param;

import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;

public class FileInfomations {
	public byte id;
	public long sizeFile;
	public long dateTimeFile;


	public FileInfomations(){}


	public FileInfomations(byte Id, long SizeFile,long DateTimeFile){
		this.id = Id;
		this.sizeFile = SizeFile;
		this.dateTimeFile = DateTimeFile;
	}

	public FileInfomations(byte[] infBlock){
		// A null or short block leaves all fields zero. The layout is id at byte 0, size as a
		// double word at byte 1, and time from 8 bytes at byte 5.
		if ((infBlock == null) || (infBlock.length < 13)) return;
		this.id = infBlock[0];
		this.sizeFile = UtilsModbus.GetDWordInd(infBlock,1);
		this.dateTimeFile =  Utils.LongintFromData1(infBlock,5,8);


	}
}
