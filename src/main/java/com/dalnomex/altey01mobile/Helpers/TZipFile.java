/*
 * Wraps a file, keeping its path, name and byte length, and turns the two underscore-separated
 * digit groups in its name into display date and time strings.
 */
package com.dalnomex.altey01mobile.Helpers;

import java.io.File;

public class TZipFile {
    private String filepath;
    public String filename;
    private String date;

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    private String time;
    public long filesize;

    public TZipFile(File file) {
        this.filepath = file.getPath();
        this.filesize = file.length();
        this.filename = file.getName();

        // имя файла: <префикс>_<ГГГГММДД>_<ЧЧММСС>.<расширение>
        int underscore = this.filename.indexOf('_');
        // For a name like abc_12345678_123456.bin, dd is 12345678, so date becomes 1234.56.78 and
        // time 12:34:56; a name without two underscores and a dot makes substring throw.
        String dd = filename.substring(underscore+1, filename.indexOf('_', underscore+1));
        date = dd.substring(0,4) + "." + dd.substring(4,6) + "."+ dd.substring(6,8);
        underscore = this.filename.indexOf('_', underscore + 1);
        time = filename.substring(underscore+1, filename.indexOf('.'));
        time = time.substring(0,2) + ":" + time.substring(2,4) + ":" + time.substring(4,6);
    }

    public String getSize() {
        // Rounds up to whole thousands of bytes: 1500 bytes gives 2 Кб, 1000 gives 1 Кб and 0
        // gives 0 Кб.
        return (int) Math.round(Math.ceil(filesize / 1000.0)) + " Кб";
    }
    public String getFilePath() { return  filepath;}
    public String getFileName() {
        return  filename;
    }
}
