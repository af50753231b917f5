/*
 * Wraps the ta library's sync and async HTTP clients and a ksoap2 SOAP call. Get builds a SOAP 1.1
 * envelope, runs the call on a new thread, and posts the result back through mHandler. Success
 * calls RequestListener.onSus with the response text; any failure calls onFail with an empty
 * string. The other four methods issue requests with literal addresses; asynPost also logs its
 * success or failure.
 */
package com.sytebex.www.yangguangxinfang.taizhou.http;

import android.os.Handler;
import android.util.Log;

import com.ta.TASyncHttpClient;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 网络请求工具类
 */
public class HttpUtil {
	/**
	 * Created with no Looper argument, so it binds to the thread that constructs this HttpUtil.
	 * Listener callbacks from Get run on that thread, and construction throws on a thread without
	 * a Looper.
	 */
	Handler mHandler = new Handler();
	private AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
	private TASyncHttpClient syncHttpClient = new TASyncHttpClient();

	public void synGet() {

		syncHttpClient.get("");
	}

	public void asynGet() {
		asyncHttpClient.get("url", new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);

			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
			}

		});
	}

	public void synPost() {
		RequestParams params = new RequestParams();

		syncHttpClient.post("url");
	}

	public void asynPost() {
		RequestParams params = new RequestParams();
		params.put("theCityName", "淮安");
		asyncHttpClient.post("url", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				Log.e("", "--------onSuccess" + content);
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				Log.e("", "--------onFailure");
			}

		});
	}

	/**
	 * Get passes the SOAP response text to onSus; onFail always receives an empty string.
	 */
	public interface RequestListener {
		public void onSus(String responseText);

		public void onFail(String responseText);
	}

	public void Get(String url, SoapObject rpc, final String soapAction,
			final RequestListener listener) {
		final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = rpc;
		// Tells ksoap2 to encode the request the way .NET web services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(rpc);

		// The second argument is the timeout in milliseconds. debug keeps the raw request and
		// response text on the transport.
		final HttpTransportSE ht = new HttpTransportSE(url, 5000);
		ht.debug = true;
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					ht.call(soapAction, envelope);
					// getResponse returns the first property of the response body, and its
					// toString text is what the listener receives.
					final String all = envelope.getResponse().toString();
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							listener.onSus(all);
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					Log.e("", "---------" + e);
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							listener.onFail("");
						}
					});

				}
			}
		}).start();
	}
}
