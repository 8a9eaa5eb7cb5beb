/*
 * Wraps a file whose name looks like "<prefix>_YYYYMMDD_HHMMSS.<ext>", turning the two digit
 * groups into a display date "YYYY.MM.DD" and a time "HH:MM:SS". Any parsing failure leaves isInit
 * false.
 */
package com.dalnomex.altey01mobile.ui;

import java.io.File;

public class TFile {

	private String filepath;
	public String filename;
	public long filesize;
	private String date;
	private String time;
	private boolean box;
	public boolean isInit = false;

	public TFile(File file) {
		try {
			filepath = file.getPath();
			filesize = file.length();
			filename = file.getName();
			
			int i0 = filename.indexOf('_');
			
			// i0 becomes the index just after the first underscore, where the date digits start.
			i0 = filename.indexOf('_') + 1;
			
			date = filename.substring(i0, filename.indexOf('_', i0));
			date = date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6, 8);
			// The time runs up to the first '.', so a dot inside the prefix makes this throw.
			time = filename.substring(filename.indexOf('_', i0) + 1, filename.indexOf('.'));
			time = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
			

			setBox(false);

			isInit = true;
		} catch (Exception e) {
			// Имя файла не в ожидаемом формате, isInit остаётся false
		}

	}
	
	public boolean getBox() {
		return this.box;
	}
	
	public void setBox(boolean value) {
		this.box = value;
	}

	public String getTime() {
		return this.time;
	}

	public String getDate() {
		return this.date;
	}
	

	public String getSize() {
		// The size is rounded up to whole kilobytes of 1000 bytes: 1500 bytes becomes 2, and 0
		// stays 0.
		double k = Math.ceil( filesize / 1000.0);
		return String.valueOf((int) Math.round(k)) + " Кб";
	}

	public String getFilePath() {
		return this.filepath;
	}

	public String getFileName() {
		return this.filename;
	}
}
