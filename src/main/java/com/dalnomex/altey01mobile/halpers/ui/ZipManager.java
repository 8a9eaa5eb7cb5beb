package com.dalnomex.altey01mobile.halpers.ui;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipManager {

	private static final int BUFFER = 800000;

	/**
	 * Packs each listed file into one archive. Returns true only if no step threw. Once the archive
	 * is written whole, deleting the files is attempted, and at the end the folder of the last file.
	 */
	public static boolean zip(String[] _files, String zipFileName) {
		boolean res = false;
		try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)))) {
			byte data[] = new byte[BUFFER];
			File f = null;
			for (int i = 0; i < _files.length; i++) {
				Log.v("Compress", "Adding: " + _files[i]);
				try (BufferedInputStream origin = new BufferedInputStream(new FileInputStream(_files[i]), BUFFER)) {

					// The entry name is the text after the last '/': "a/b/log.txt" gives "log.txt". A
					// path with no '/' keeps its whole name (-1 + 1 = 0). Files with the same name in
					// different folders get the same entry name.
					ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
					out.putNextEntry(entry);
					int count;
					while ((count = origin.read(data, 0, BUFFER)) != -1) {
						out.write(data, 0, count);
					}
				}
			}

			out.close();
			// Удаляем исходные файлы только после записи всего архива и запоминаем папку последнего
			for (int i = 0; i < _files.length; i++) {
				File src = new File("", _files[i]);
				f = new File(src.getParent());
				src.delete();
			}
			// Удаляем папку последнего заархивированного файла
			if(f!=null) {
				// File.delete on a directory only succeeds when the directory is empty, so the
				// folder stays if anything else is left in it.
				f.delete();
			}
			res = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}


	// Decompress; false when the archive could not be read or an entry not written
	public boolean unzip(String _zipFile, String _targetLocation) {

		//create target location folder if not exist
		dirChecker(_targetLocation);

		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(_zipFile))) {
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {

				// Entries that resolve outside the target are skipped. The target is joined to the
				// entry name directly, so it must end with a separator.
				if (!isInsideTarget(_targetLocation, _targetLocation + ze.getName())) {
					continue;
				}

				if (ze.isDirectory()) {
					dirChecker(_targetLocation + ze.getName());
				} else {
					// an archive need not list a file's folders as entries of their own
					dirChecker(new File(_targetLocation + ze.getName()).getParent());
					try (FileOutputStream fout = new FileOutputStream(_targetLocation + ze.getName())) {
						for (int c = zin.read(); c != -1; c = zin.read()) {
							fout.write(c);
						}
						zin.closeEntry();
					}
				}

			}
			return true;
		} catch (Exception e) {
			System.out.println(e);
			return false;
		}
	}

	/**
	 * True when path resolves to base itself or to something below it. An empty string means the
	 * current directory. The separator is added only when missing, so "/data/ab" does not count as
	 * inside "/data/a".
	 */
	private static boolean isInsideTarget(String base, String path) throws IOException {
		String baseDir = new File(base.isEmpty() ? "." : base).getCanonicalPath();
		String target = new File(path.isEmpty() ? "." : path).getCanonicalPath();
		return target.equals(baseDir) || target.startsWith(baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator);
	}

	private void dirChecker(String dir) {
		File f = new File(dir);
		if (!f.isDirectory()) {
			f.mkdirs();
		}
	}
}
