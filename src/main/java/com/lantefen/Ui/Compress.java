/*
 * Writes each listed file into one zip archive at the target path, streaming its bytes through a
 * 2048-byte buffer; construct with the paths, then call zip().
 */
package com.lantefen.Ui;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Compress {
	private static final int BUFFER = 2048;

	private String[] _files;
	private String _zipFile;

	public Compress(String[] files, String zipFile) {
		_files = files;
		_zipFile = zipFile;
	}




	public void zip() {

		try {
			BufferedInputStream origin = null;
			FileOutputStream dest = new FileOutputStream(_zipFile);
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
			byte data[] = new byte[BUFFER];

			for (int i = 0; i < _files.length; i++) {
				Log.v("Compress", "Adding: " + _files[i]);
				FileInputStream fi = new FileInputStream(_files[i]);
				origin = new BufferedInputStream(fi, BUFFER);

				// entries are stored flat, under the file name only
				ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
				out.putNextEntry(entry);
				int count;

				// Only the count bytes actually read are written, so a short final chunk copies
				// correctly.
				while ((count = origin.read(data, 0, BUFFER)) != -1) {
					out.write(data, 0, count);
				}
				origin.close();
			}

			// Closing finishes the archive and flushes the buffered file stream; the zip is not
			// complete before this.
			out.close();
		} catch (Exception e) {
			// Errors are only printed, so zip() returns normally even if the archive was not
			// finished.
			e.printStackTrace();
		}

	}
}
