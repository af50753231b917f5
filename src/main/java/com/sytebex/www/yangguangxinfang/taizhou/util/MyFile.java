/*
 * File helpers rooted at MyConstants.FILE_PATH, building paths by concatenating that root with a
 * directory name. deleteFile, appendFile and readFile all work inside
 * MyConstants.DOWNLOAD_DIR_NAME. appendFile creates the file holding the first content and later
 * adds CRLF plus the new content. readFile returns the lines back, or null when the file is
 * missing.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MyFile {
	/**
	 * Copied from the constant once, when the class loads.
	 */
	private static String SDPATH = MyConstants.FILE_PATH;

	public String getSDPATH() {
		return SDPATH;
	}

	/**
	 * The mkdirs result is not checked; the File is returned whether or not the directory exists.
	 */
	public static File createSDDir(String dirName) {
		File dir = new File(SDPATH + dirName);
		dir.mkdirs();
		return dir;
	}

	/**
	 * createNewFile returns false and leaves the file unchanged when it already exists.
	 */
	public static File createSDFile(String dirName, String fileName)
			throws IOException {
		if (!isDirExist(dirName)) {
			createSDDir(dirName);
		}
		File file = new File(SDPATH + dirName, fileName);
		file.createNewFile();
		return file;
	}

	/**
	 * 判断SD卡上的文件夹是否存在 */
	public static boolean isDirExist(String dirName) {
		File file = new File(SDPATH + dirName);
		return file.exists();
	}

	/**
	 * 判断SD卡上文件夹中的文件是否存在 */
	public static boolean isFileExist(String dirName, String fileName) {
		File file = new File(SDPATH + dirName, fileName);
		return file.exists();
	}

	/**
	 * 删除SD卡上的文件
	 * 
	 * @param fileName
	 *            要删除的文件名
	 * @return 文件存在且删除成功时为 true
	 */
	public static boolean deleteFile(String fileName) {
		File file = new File(SDPATH + MyConstants.DOWNLOAD_DIR_NAME, fileName);
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}

	/**
	 * 向SD卡上的文件中写数据
	 * 
	 * @param fileName
	 *            文件名
	 * @param content
	 *            写入的内容
	 * @throws IOException
	 *             新建或写入文件失败时
	 */
	public static void appendFile(String fileName, String content)
			throws IOException {
		// The first write has no leading newline. Appending "a" and then "b" leaves "a\r\nb",
		// which readFile returns as ["a", "b"].
		if (!isFileExist(MyConstants.DOWNLOAD_DIR_NAME, fileName)) {
			File file = createSDFile(MyConstants.DOWNLOAD_DIR_NAME, fileName);
			FileOutputStream fos = new FileOutputStream(file);
			byte[] bytes = content.getBytes("UTF-8");
			fos.write(bytes);
			fos.close();
		} else {
			// Failures in this append branch are printed, not thrown; only the new-file branch
			// passes IOException to the caller.
			BufferedWriter out = null;
			try {
				File file = new File(SDPATH + MyConstants.DOWNLOAD_DIR_NAME, fileName);
				out = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(file, true), "UTF-8"));
				out.write("\r\n" + content);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns null when the file is absent or cannot be opened. If a read fails partway, it
	 * returns the lines read up to that point.
	 */
	public static List<String> readFile(String fileName)
			throws UnsupportedEncodingException {
		List<String> list = new ArrayList<String>();
		if (!isFileExist(MyConstants.DOWNLOAD_DIR_NAME, fileName)) {
			list = null;
		} else {
			File file = new File(SDPATH + MyConstants.DOWNLOAD_DIR_NAME, fileName);
			InputStream in = null;
			BufferedReader br = null;
			try {
				in = new BufferedInputStream(new FileInputStream(file));

				br = new BufferedReader(new InputStreamReader(in, "UTF-8"));

			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				return null;
			}
			String tmp = null;
			try {
				// readLine also splits on the CRLF that appendFile inserts, so each appended entry
				// comes back as its own line.
				while ((tmp = br.readLine()) != null) {
					list.add(tmp);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				br.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
