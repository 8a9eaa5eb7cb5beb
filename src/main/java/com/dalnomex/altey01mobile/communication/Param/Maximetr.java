/*
 * Parses one 16-byte maximeter record: secondary float, primary float, and an 8-byte seconds count
 * made into a Date.
 */
package com.dalnomex.altey01mobile.communication.Param;

import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;

import java.util.Date;
import java.util.TimeZone;

public class Maximetr {

	public final static int CountByteMaxim = 16;

	public float secondaryVal;

	public float primaryVal;

	public Date dateTime;


	public Maximetr(byte[] mbData, int offs){
		if (mbData.length >= CountByteMaxim + offs) {
			this.secondaryVal = UtilsModbus.GetFloat(mbData, offs);
			this.primaryVal = UtilsModbus.GetFloat(mbData, offs + 4);
			long tmpRV = UtilsModbus.GetDDWord(mbData, offs + 8);
			tmpRV*=1000;
			// Seconds become milliseconds, then the default zone's offset at that instant is
			// subtracted. A short record leaves dateTime null.
			this.dateTime = new Date(tmpRV - TimeZone.getDefault().getOffset(tmpRV));  //данные с 1970

		}

	}
}
