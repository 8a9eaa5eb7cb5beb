/*
 * Describes a device folder named "<name>_№<serial>": it splits that name and counts the entries
 * that Utils.listFilesWithSubFolders returns for the folder. It also scans the folder's zip
 * archives for the newest date. Each archive name carries year, month and day as eight digits
 * between its first two underscores. The constructor has no guard around the folder-name parsing,
 * so a name outside that form throws from the constructor.
 */
package com.dalnomex.altey01mobile.ui;

import com.dalnomex.altey01mobile.halpers.ui.Utils;

import java.io.File;

public class TDevFolder {

	private String filepath;
	public String filename;
	public String devName;
	public int serial;
	/**
	 * Stays empty when no archive name parses.
	 */
	private String date = "";
	private String day = "";
	private String month = "";
	private String year = "";
	public  int count = 0;

	public TDevFolder(File file) {
		count = Utils.listFilesWithSubFolders(file).size();

		filepath = file.getPath();
		filename = file.getName();
		// Takes everything after '№'; for "Dev_№123" that is 123, and a name without '№' parses
		// from index 0 and throws NumberFormatException.
		serial = Integer.parseInt(filename.substring(filename.indexOf('№')+1));
		// For "Dev_№123" this gives "Dev"; without "_№" the end index is -1 and substring throws.
		devName = filename.substring(0,filename.indexOf("_№"));
		date = "";

		for (File fileZip : Utils.listFilesZip(file)) {
				// Any exception while parsing one archive name is swallowed, so that archive is
				// ignored and the kept date is unchanged.
				try {
					int yi = 0, mi = 0, di = 0;
					// a name of its own, so the field keeps the folder's name
					String filename = fileZip.getName();
					// Characters 0–3 of s are the year, 4–5 the month and 6–7 the day.
					String s = filename.substring(filename.indexOf('_') + 1, filename.indexOf('_', filename.indexOf('_') + 1));
					yi = Integer.parseInt(s.substring(0, 4));
					mi = Integer.parseInt(s.substring(4,6));
					di = Integer.parseInt(s.substring(6,8));

					// The year still holds its initial "" until the first archive parses, so that
					// archive seeds all fields directly.
					if (this.year == "")
                    {
                        this.date = s.substring(4, 6) + "." + s.substring(6, 8);
                        month = s.substring(4, 6);
                        day = s.substring(6, 8);
                        this.year = s.substring(0, 4);
                    }
                    else if (yi > Integer.parseInt(this.year))
                    {
                        // The branches compare by year, then month, then day, and replace all
                        // three parts only when the archive is later.
                        this.year = Utils.firstZero("0000", yi);
						month = Utils.firstZero("00",mi);
						day = Utils.firstZero("00",di);
					}
					else if (yi == Integer.parseInt(this.year) && mi > Integer.parseInt(month))
                    {
                        this.year = Utils.firstZero("0000", yi);
						month = Utils.firstZero("00",mi);
						day = Utils.firstZero("00",di);
					}
 					else if (yi == Integer.parseInt(this.year) && mi == Integer.parseInt(month) && di > Integer.parseInt(day))
                    {
                        this.year = Utils.firstZero("0000", yi);
						month =  Utils.firstZero("00",mi);
						day = Utils.firstZero("00",di);
					}


                    // The date shown is the newest one the branches above kept.
                    this.date = month +"."+ day;

				} catch (Exception e) {
				}
		}

	}

	public String getSerialString() {
		// Prefixes the serial with "№ " and passes it through Utils.firstZero with a five-zero
		// pattern.
		return "№ " + Utils.firstZero("00000", serial);
	}

	public int getSerial() {
		return this.serial;
	}

	public String getDate() {
		return this.date;
	}
	
	public String getYear() {
		return this.year;
	}

	public String getFilePath() {
		return this.filepath;
	}

	public String getFileName() {
		return this.filename;
	}
}
