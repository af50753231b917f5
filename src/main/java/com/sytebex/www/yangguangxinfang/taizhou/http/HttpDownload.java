/*
 * Fetches the body of a fixed URL and reports to an Android Handler while doing so. downloadXML
 * returns the body as one string. The two downloadFile overloads stream it into a file under the
 * download directory on external storage. Each chunk produces a DOWNLOADING message with a
 * percentage in arg1, and end of stream produces FILE_DOWNLOAD_FINISH. A storage or I/O problem
 * produces SERVER_EXCEPTION. The overloads differ only in where the total length comes from: the
 * response header, or a string passed by the caller. All network and file work runs synchronously
 * on the calling thread.
 */
package com.sytebex.www.yangguangxinfang.taizhou.http;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 从服务器下载数据
 */
public class HttpDownload {
	/**
	 * Set by downloadXML on each call; the downloadFile methods use their own local URL instead.
	 */
	private URL url = null;
	/**
	 * Fixed at construction and read by every method, so one instance always downloads the same
	 * address.
	 */
	private String urlString;

	public HttpDownload(String url) {
		urlString = url;
	}

	/**
	 * readLine drops line terminators, so lines are joined with nothing between them:
	 * "<a>\n<b/>\n</a>" comes back as "<a><b/></a>". A malformed URL only prints a stack trace and
	 * returns an empty string. An IOException sends SERVER_EXCEPTION and returns whatever was read
	 * before the failure.
	 */
	public String downloadXML(final Handler handler) {
		StringBuffer sb = new StringBuffer();
		HttpURLConnection conn;
		try {
			url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			BufferedReader mBufferReader = new BufferedReader(
					new InputStreamReader(conn.getInputStream()));
			String s;
			while ((s = mBufferReader.readLine()) != null) {
				sb.append(s);
			}
		} catch (MalformedURLException e) {

			e.printStackTrace();
		} catch (IOException e) {
			handler.sendEmptyMessage(MyConstants.SERVER_EXCEPTION);
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * 下载文件到本地
	 * 
	 * @param fileName
	 *            下载的本地文件名
	 * @param handler
	 *            接收下载进度、完成和失败消息
	 */
	public void downloadFile(final String fileName, final Handler handler) {
		try {
			String sdcardState = Environment.getExternalStorageState();
			if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
				URL url = new URL(urlString);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// Requesting identity encoding turns off transparent gzip handling, so the bytes
				// read line up with the Content-Length used for progress.
				conn.setRequestProperty("Accept-Encoding", "identity");
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();

				File file = new File(MyConstants.FILE_PATH + MyConstants.DOWNLOAD_DIR_NAME);
				if (!file.exists()) {
					file.mkdirs();
				}
				File localFile = new File(file, fileName);

				// createNewFile leaves an existing file in place, but the FileOutputStream below
				// truncates it, so a repeated download overwrites the earlier copy.
				localFile.createNewFile();

				FileOutputStream fos = new FileOutputStream(localFile);

				int count = 0;
				byte[] buf = new byte[1024];

				while (true) {
					int numread = is.read(buf);

					if (numread == -1) {
						Message msg = handler.obtainMessage();
						msg.what = MyConstants.FILE_DOWNLOAD_FINISH;
						handler.sendMessage(msg);
						break;
					} else {
						Message msg = handler.obtainMessage();
						count += numread;
						// The float cast keeps integer division from yielding 0 until the end. For
						// example, count 512000 of length 1024000 gives 0.5 × 100, so arg1 is 50.
						msg.arg1 = (int) (((float) count / length) * 100);
						msg.what = MyConstants.DOWNLOADING;
						handler.sendMessage(msg);
						// The progress message is sent before the chunk is written to the file.
						fos.write(buf, 0, numread);
					}
				}
				fos.flush();
				fos.close();
				is.close();
			} else {
				// Unmounted storage uses the same code as a network failure, so the handler cannot
				// tell the two apart.
				handler.sendEmptyMessage(MyConstants.SERVER_EXCEPTION);
			}
		} catch (IOException e) {
			Message msg = handler.obtainMessage();
			msg.what = MyConstants.SERVER_EXCEPTION;
			handler.sendMessage(msg);
			e.printStackTrace();
		}

	}

	/**
	 * 下载文件到本地
	 * 
	 * @param fileName
	 *            下载的本地文件名
	 * @param handler
	 *            接收下载进度、完成和失败消息
	 * @param allLength
	 *            文件总长度，用于计算进度
	 */
	public void downloadFile(final String fileName, final Handler handler,
			String allLength) {
		try {
			String sdcardState = Environment.getExternalStorageState();
			if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
				URL url = new URL(urlString);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setRequestProperty("Accept-Encoding", "identity");
				conn.connect();
				// The total comes from the caller rather than the response. A non-numeric string
				// throws NumberFormatException, which is not an IOException, so it escapes this
				// method. For example, "2048" makes a 1024-byte chunk report 50.
				int length = Integer.parseInt(allLength);
				InputStream is = conn.getInputStream();

				File file = new File(MyConstants.FILE_PATH + MyConstants.DOWNLOAD_DIR_NAME);
				if (!file.exists()) {
					file.mkdirs();
				}
				File localFile = new File(file, fileName);

				localFile.createNewFile();

				FileOutputStream fos = new FileOutputStream(localFile);

				int count = 0;
				byte[] buf = new byte[1024];

				while (true) {
					int numread = is.read(buf);
					if (numread == -1) {
						Message msg = handler.obtainMessage();
						msg.what = MyConstants.FILE_DOWNLOAD_FINISH;
						handler.sendMessage(msg);
						break;
					} else {
						Message msg = handler.obtainMessage();
						count += numread;
						msg.arg1 = (int) (((float) count / length) * 100);
						msg.what = MyConstants.DOWNLOADING;
						handler.sendMessage(msg);
						fos.write(buf, 0, numread);
					}
				}
				fos.flush();
				fos.close();
				is.close();
			} else {
				handler.sendEmptyMessage(MyConstants.SERVER_EXCEPTION);
			}
		} catch (IOException e) {
			Message msg = handler.obtainMessage();
			msg.what = MyConstants.SERVER_EXCEPTION;
			handler.sendMessage(msg);
			e.printStackTrace();
		}

	}
}
