/*
 * Downloads a URL to a sibling file named with a trailing 1, then copies it onto the target path
 * only if the download is nonempty; I/O errors are printed, not thrown.
 */
package com.dalnomex.altey01mobile.Helpers;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.FileUtils;

public class Downloader {

    public static void DownloadFile (String url, String filePath){
        try {
            File finalPath = new File(filePath +"1");
            FileUtils.copyURLToFile(new URL(url), finalPath);
            if (finalPath.length() > 0)
                FileUtils.copyFile(finalPath, new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
