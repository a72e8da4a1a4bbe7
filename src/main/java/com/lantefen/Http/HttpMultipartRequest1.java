/*
 * Sends POST requests carrying key/value parameters and file parts to a server, with credential
 * headers, and returns the response body as text. One path uses HttpURLConnection: the parameters
 * go into the URL query string, the body is written through the shared mDataOutputStream, and the
 * addFormField, addFilePart and build helpers write to that same stream. The other two paths use
 * Apache HttpClient: MultipartEntityBuilder assembles the parts, and a delegating entity streams
 * them out. The credentials given to the constructor are stored per instance and sent as headers
 * on every request.
 */
package com.lantefen.Http;

import android.util.Log;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.FileBody;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpMultipartRequest1 {
	/**
	 * Holds the instance most recently made by mHttpMultipartRequestInstance; each call replaces
	 * it.
	 */
	private static HttpMultipartRequest1 mHttpMultipartRequest;
	private final static String LINE_FEED = "\r\n";
	private static final String TWO_HYPHENS = "--";
	private DataOutputStream mDataOutputStream;
    /**
     * Fixed once per instance from the creation time, so every request from one instance uses the
     * same boundary, both in the Content-type header and in the delimiters written by addFormField
     * and addFilePart.
     */
    String boundary = "-------------" + System.currentTimeMillis();
    String ApiKey = "";
    String signature = "";
    String timeStamp = "";
    String authTken = "";
	/**
	 * Only connectToMultipartPostApi1 reads this; there, comparing "pdf" with "pdfh" ignoring case
	 * is false, so every key in that method takes the text branch.
	 */
	String test="pdf";
	/**
	 * Matched with contains, so any key holding this text anywhere is treated as a file path.
	 */
	String attendanceImageKey="atn_img";
	String eventImageKey="evn_img_";


	public HttpMultipartRequest1(String _api_key,String signature,String timeStamp,String authTken)
	{
		ApiKey=_api_key;
		this.signature=signature;
		this.timeStamp=timeStamp;
		this.authTken=authTken;
	}

	/**
	 * Builds a fresh instance on every call, with no reuse, and records it in the static field
	 * before returning it.
	 */
	public static HttpMultipartRequest1 mHttpMultipartRequestInstance(String _api_key,String signature,String timeStamp,String authTken)
	{
		mHttpMultipartRequest=new HttpMultipartRequest1(_api_key,signature,timeStamp,authTken);
		return mHttpMultipartRequest;
	}

	/**
	 * Returns the response body, or an empty string if an exception ends the request before the
	 * body is read; the count field limits the recursive retries.
	 */
	public String connectToMultiPartPostService(StringBuilder url,HashMap<String,String> params) {
		String result = "";
		InputStream inStream = null;
		try{

			URL urlObjec=null;
			HttpURLConnection con=null;
			url =createServiceUrl(url,params);

			urlObjec = new URL(url.toString());
			con=(HttpURLConnection)urlObjec.openConnection();
			con.setRequestProperty("Accept", "application/json");
			con.setRequestProperty("Connection", "close");
			con.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
			con.setRequestProperty("Content-type", "multipart; boundary="+boundary);
			con.setRequestProperty("api_key", ApiKey);
			con.setRequestProperty("X-HASH", signature);
			con.setRequestProperty("API-REQUEST-TIME", timeStamp);
			con.setRequestProperty("_logintocken",authTken);
			con.setRequestProperty("ENCTYPE","multipart/form-data");
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setUseCaches(false);
			// Sends the body in chunks of 20000 bytes, so no Content-Length is needed; this has to
			// be set before getOutputStream is called.
			con.setChunkedStreamingMode(20000);

			con.setRequestMethod("POST");
			// Comes after all setRequestProperty calls because HttpURLConnection rejects header
			// changes once the connection is open.
			mDataOutputStream = new DataOutputStream(con.getOutputStream());

			MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);


			// Keys containing attendanceImageKey or equal to eventImageKey or "_uploadtesti", ignoring
			// case, are sent as files; others as text. A null or empty value is sent as an empty text
			// field.
			for (Object aParams1 : params.keySet()) {
				String key = String.valueOf(aParams1);
				String value=params.get(key);


				if(key.contains(attendanceImageKey)) {

					// A null value makes new File throw before the inner try, so the outer catch
					// ends the request and the method returns an empty string.
					File file1=new File(value);
					byte[] bytArray = new byte[(int)file1.length()];
					try {


						if(value!=null && !value.isEmpty()) {
							builder.addPart(key, new FileBody(new File(value)));
						} else {

							builder.addTextBody(key, "");
						}



					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				else if(key.equalsIgnoreCase(eventImageKey)) {

					File file1=new File(value);
					byte[] bytArray1 = new byte[(int)file1.length()];
					try {


						if(value!=null && !value.isEmpty()) {
							builder.addPart(key, new FileBody(new File(value)));
						} else {

							builder.addTextBody(key, "");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if(key.equalsIgnoreCase("_uploadtesti")) {

					File file1=new File(value);
					byte[] bytArray = new byte[(int)file1.length()];
					try {


						if(value!=null && !value.isEmpty()) {
							builder.addPart(key, new FileBody(new File(value)));
						} else {

							builder.addTextBody(key, "");
						}



					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else {

					if(value!=null && !value.isEmpty()) {
						builder.addTextBody(key, value);
					} else {

						builder.addTextBody(key, "");
					}
				}

			}





			// The body written to the connection is this single CRLF, plus whatever build adds.
			try {
				mDataOutputStream.writeBytes(LINE_FEED);
				mDataOutputStream.flush();
				mDataOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Writes a trailing CRLF, then flushes and closes the shared stream; nothing can be
			// written to mDataOutputStream after this.
			build();


			int postResponse=0;

			con.connect();
			try{
			con.connect();
				// getResponseCode sends the request if needed and blocks until the status line
				// arrives.
				postResponse=con.getResponseCode();
			}catch (EOFException ee){
				// retry the request up to five times on a premature end of stream
				if(count<5){
					con.disconnect();
					count++;
					// Retries with the same url object, which already holds the appended query; a
					// non-empty result is returned at once, otherwise postResponse stays 0 and the
					// code below runs.
					String resp=connectToMultiPartPostService(url,params);
					if(resp!=null&&!resp.equals("")){
					    return resp;

					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Both branches read getInputStream; for a 4xx or 5xx status HttpURLConnection throws
			// IOException there, the outer catch handles it, and the result stays empty.
			if(postResponse==HttpURLConnection.HTTP_OK)
			{
				inStream=new BufferedInputStream(con.getInputStream());
				result=readStream(inStream);
			}
			else
			{
				System.out.println(con.getResponseMessage());
				inStream=new BufferedInputStream(con.getInputStream());
				result=readStream(inStream);
			}
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		finally
		{
			try
			{
				if(inStream!=null)
				{
					inStream.close();
					inStream=null;
				}
			}
			catch(IOException e){}
		}
		// Resetting here gives the next top-level call a fresh allowance of five retries.
		count=0;
		return result;
	}

	private int count=0;
	/**
	 * Writes one text part: the boundary line, the disposition header, a blank line, then the
	 * value. It needs mDataOutputStream to be open, which is only true after
	 * connectToMultiPartPostService opens it and before that stream is closed.
	 */
	public void addFormField(String name, String value) {
		try {
			mDataOutputStream.writeBytes(TWO_HYPHENS + boundary + LINE_FEED);
			mDataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED + LINE_FEED);
			mDataOutputStream.writeBytes(value + LINE_FEED);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a file part in 1024-byte reads followed by the closing "--boundary--" marker, so it
	 * has to be the last part written to the stream.
	 */
	public void addFilePart(String fieldName, File uploadFile) {
		try {
			mDataOutputStream.writeBytes(TWO_HYPHENS + boundary + LINE_FEED);
			mDataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\";filename=\"" + uploadFile.getName() + "\"" + LINE_FEED);
			mDataOutputStream.writeBytes(LINE_FEED);

			FileInputStream mFileInputStream = new FileInputStream(uploadFile);
			int maxBufferSize = 1024;
			byte[] buffer = new byte[maxBufferSize];

			int bytesRead = -1;
			while ((bytesRead = mFileInputStream.read(buffer)) != -1) {
				mDataOutputStream.write(buffer, 0, bytesRead);
			}

			mDataOutputStream.writeBytes(LINE_FEED);
			mDataOutputStream.writeBytes(TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_FEED);
			mFileInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void build() {
		try {
			mDataOutputStream.writeBytes(LINE_FEED);

			mDataOutputStream.flush();
			mDataOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins lines with no separator, so "a\nb" comes back as "ab"; on an IOException it returns
	 * whatever was read up to that point.
	 */
	private String readStream(InputStream in) {
		BufferedReader reader = null;
		StringBuilder data = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			while ((line = reader.readLine()) != null) {
				data.append(line);
			}
			if(in!=null)
				in.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return data.toString();
	}

	/**
	 * For each entry it appends key=value& with the value URL-encoded as UTF-8, then removes the
	 * final '&'. It adds no '?', so url must already end with one where needed. A null value makes
	 * URLEncoder throw NullPointerException, which is caught, leaving "key=" with no value. An
	 * empty or null map leaves url unchanged.
	 */
	private StringBuilder createServiceUrl(StringBuilder url, HashMap<String, String> params) {
		if(params==null)
			return url;
		boolean flag=false;
		Set<Map.Entry<String, String>> set = params.entrySet();
		for (Map.Entry<String, String> pair : set) {
			url.append(pair.getKey());
			url.append("=");
			try{
			try {
				url.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			}catch(NullPointerException ne){
				ne.printStackTrace();
			}
			url.append("&");
			flag=true;
		}
		if(flag)
		url.deleteCharAt(url.length() - 1);
		return url;
	}



	/**
	 * Sends params as one multipart body via HttpClient and returns the trimmed response text
	 * whatever the status code. A null value under a file-type key throws NullPointerException
	 * from new File before any try, and that exception leaves this method.
	 */
	public String connectToMultipartPostApi(String serverUrl,
											Map<String, String> params) throws IOException {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(serverUrl);
		// Both the connect and socket timeouts are 1000000 ms, about 16.7 minutes each.
		RequestConfig timeout = RequestConfig.custom().setConnectTimeout(1000000).setSocketTimeout(1000000).build();
		httpPost.setConfig(timeout);

		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

		httpPost.addHeader("api_key", ApiKey);
		httpPost.addHeader("X-HASH", signature);
		httpPost.addHeader("API-REQUEST-TIME", timeStamp);
		httpPost.addHeader("_logintocken", authTken);


		File file111;
		for (Object aParams1 : params.keySet()) {
			String key = String.valueOf(aParams1);
			String value=params.get(key);

			// The branches are tried in order and the first match wins, e.g. key "pdf_audio" takes
			// this branch; every key containing "pdf" is uploaded under the single part name
			// "pdf".
			if(key.contains("pdf")) {

				file111=new File(value);
				byte[] bytArray = new byte[(int)file111.length()];


				try {

					if(value!=null && !value.isEmpty()) {
						builder.addPart("pdf", new FileBody(new File(value)));
					} else {
						builder.addTextBody(key, "");
					}

				} catch(Exception e)
				{
					e.printStackTrace();
				}

			}

			else if(key.contains(attendanceImageKey)) {

				File file12=new File(value);
				byte[] bytArray1 = new byte[(int)file12.length()];
				try {

					if(value!=null && !value.isEmpty()) {
						builder.addPart(key, new FileBody(new File(value)));
					} else {

						builder.addTextBody(key, "");
					}


				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			else if(key.contains(eventImageKey)) {

				File file12=new File(value);
				byte[] bytArray1 = new byte[(int)file12.length()];
				try {


					if(value!=null && !value.isEmpty()) {
						builder.addPart(key, new FileBody(new File(value)));
					} else {

						builder.addTextBody(key, "");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if(key.contains("_profilepic")) {

				File file12=new File(value);
				try {


					if(value!=null && !value.isEmpty()) {
						builder.addPart(key, new FileBody(new File(value)));
					} else {
						builder.addTextBody(key, "");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			else if(key.contains("_uploadtesti")) {

				File file12=new File(value);
				try {


					if(value!=null && !value.isEmpty()) {
						builder.addPart(key, new FileBody(new File(value)));
					} else {

						builder.addTextBody(key, "");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			else if(key.contains("_audio")) {

				File file12=new File(value);
				try {


					if(value!=null && !value.isEmpty()) {
						builder.addPart(key, new FileBody(new File(value)));
					} else {
						builder.addTextBody(key, "");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			else {
				if(value!=null && !value.isEmpty()) {
					builder.addTextBody(key, value);
				} else {
					builder.addTextBody(key, "");
				}
			}

		}

		// Built once; the wrapper below only forwards to this entity, so what is sent is exactly
		// what the builder produced.
		final HttpEntity mHttpEntity = builder.build();


		// Each HttpEntity method forwards to mHttpEntity; writeTo adds a chain of output streams
		// around the connection's stream.
		class ProgressiveEntity implements HttpEntity {


			@Override
			public void consumeContent() throws IOException {
				mHttpEntity.consumeContent();

			}
			@Override
			public InputStream getContent() throws IOException,
					IllegalStateException {
				return mHttpEntity.getContent();
			}
			@Override
			public Header getContentEncoding() {
				return mHttpEntity.getContentEncoding();
			}
			@Override
			public long getContentLength() {
				return mHttpEntity.getContentLength();
			}
			@Override
			public Header getContentType() {
				return mHttpEntity.getContentType();
			}
			@Override
			public boolean isChunked() {
				return mHttpEntity.isChunked();
			}
			@Override
			public boolean isRepeatable() {
				return mHttpEntity.isRepeatable();
			}
			@Override
			public boolean isStreaming() {
				return mHttpEntity.isStreaming();
			}
			@Override
			public void writeTo(OutputStream out) throws IOException {
				// Inside these classes, out is the field inherited from FilterOutputStream, which
				// hides the writeTo parameter; it holds the stream passed to the constructor,
				// which here is that same parameter.
				class ProxyOutputStream extends java.io.FilterOutputStream {

					public ProxyOutputStream(OutputStream proxy) {
						super(proxy);
					}
					public void write(int idx) throws IOException {
						out.write(idx);
					}
					public void write(byte[] bts) throws IOException {
						out.write(bts);
					}

					/**
					 * Passes the offset and count straight through, as OutputStream.write defines
					 * them, so no byte is changed or counted.
					 */
					public void write(byte[] bts, int st, int end) throws IOException {
						out.write(bts, st, end);
					}

					public void flush() throws IOException {
						out.flush();
					}

					public void close() throws IOException {
						out.close();
					}
				}
				class ProgressiveOutputStream extends ProxyOutputStream {

					public ProgressiveOutputStream(OutputStream proxy) {
						super(proxy);
					}
					public void write(byte[] bts, int st, int end) throws IOException {

						out.write(bts, st, end);
					}
				}

				// Every byte the builder produces goes through the wrapper chain unchanged to the
				// HttpClient output stream.
				mHttpEntity.writeTo(new ProgressiveOutputStream(out));
			}
		}

		httpPost.setEntity(new ProgressiveEntity());
		// Blocks until the response headers arrive; the status code is not checked, so error
		// bodies are returned like successful ones.
		final HttpResponse response = httpClient.execute(httpPost);
		String res = getContent(response);
		// Logs the URL and the full response at error level for every call.
		Log.e("url: ", ""+serverUrl);
		Log.e("res: ", ""+res);
		return res;
	}

	/**
	 * Same flow as connectToMultipartPostApi, except that it sets no timeouts and sends no
	 * _logintocken header. Because of the test field, every parameter goes as a text body.
	 */
	public String connectToMultipartPostApi1(String serverUrl, Map<String, String> params) throws IOException {

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(serverUrl);

		httpPost.addHeader("api_key", ApiKey);
		httpPost.addHeader("X-HASH", signature);
		httpPost.addHeader("API-REQUEST-TIME", timeStamp);


		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);


		for (Object aParams1 : params.keySet()) {
			String key = String.valueOf(aParams1);
			String value = params.get(key);


			if (test.equalsIgnoreCase("pdfh")) {

				// A null value throws NullPointerException here, outside the try, and that
				// exception leaves the method.
				File file11 = new File(value);
				byte[] bytArray = new byte[(int) file11.length()];


				FileInputStream fis;
				try {

					fis = new FileInputStream(value);
					fis.read(bytArray);
					fis.close();


					if (value != null && !value.isEmpty()) {
						builder.addPart("pdf", new FileBody(new File(value)));
					}else {
						builder.addTextBody(key, "");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			else{

				if(value!=null && !value.isEmpty()) {
					builder.addTextBody(key, value);
				} else {
					builder.addTextBody(key, "");
				}
			}

		}

		final HttpEntity mHttpEntity = builder.build();


		class ProgressiveEntity implements HttpEntity {


			@Override
			public void consumeContent() throws IOException {
				mHttpEntity.consumeContent();

			}

			@Override
			public InputStream getContent() throws IOException,
					IllegalStateException {
				return mHttpEntity.getContent();
			}

			@Override
			public Header getContentEncoding() {
				return mHttpEntity.getContentEncoding();
			}

			@Override
			public long getContentLength() {
				return mHttpEntity.getContentLength();
			}

			@Override
			public Header getContentType() {
				return mHttpEntity.getContentType();
			}

			@Override
			public boolean isChunked() {
				return mHttpEntity.isChunked();
			}

			@Override
			public boolean isRepeatable() {
				return mHttpEntity.isRepeatable();
			}

			@Override
			public boolean isStreaming() {
				return mHttpEntity.isStreaming();
			}

			@Override
			public void writeTo(OutputStream out) throws IOException {

				// As above, out inside these classes is the inherited FilterOutputStream field, so
				// writes go to the stream given to writeTo.
				class ProxyOutputStream extends FilterOutputStream {

					public ProxyOutputStream(OutputStream proxy) {
						super(proxy);
					}

					public void write(int idx) throws IOException {
						out.write(idx);
					}

					public void write(byte[] bts) throws IOException {
						out.write(bts);
					}

					public void write(byte[] bts, int st, int end) throws IOException {
						out.write(bts, st, end);
					}

					public void flush() throws IOException {
						out.flush();
					}

					public void close() throws IOException {
						out.close();
					}
				}

				class ProgressiveOutputStream extends ProxyOutputStream {

					public ProgressiveOutputStream(OutputStream proxy) {
						super(proxy);
					}

					public void write(byte[] bts, int st, int end) throws IOException {

						out.write(bts, st, end);
					}
				}

				mHttpEntity.writeTo(new ProgressiveOutputStream(out));
			}
		}

		httpPost.setEntity(new ProgressiveEntity());
		final HttpResponse response = httpClient.execute(httpPost);

		String res = getContent(response);
		Log.e("url: ", ""+serverUrl);
		Log.e("res: ", ""+res);
		return res;
	}



	/**
	 * Reads the whole entity as lines joined with "\n", then trims, so leading and trailing
	 * whitespace, including the final newline, is dropped.
	 */
	public String getContent(HttpResponse response) throws IOException {
		BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
		String body = "";
		String content = "";
		while ((body = rd.readLine()) != null) {
			content += body + "\n";
		}
		return content.trim();
	}
	
}
