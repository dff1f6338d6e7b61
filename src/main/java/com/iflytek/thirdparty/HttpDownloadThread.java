/*
 * Runs one HTTP transfer on its own background thread and reports it to an OnHttpTransListener.
 * startDownload stores the URL, resume offset, ETag and buffer size, then starts the thread. run
 * builds a client and a request, follows redirects by hand and checks the status. It then streams
 * the body to onData in buffer-sized chunks. cancel may be called from another thread: it sets a
 * volatile flag and aborts the current request, and run rechecks the flag between steps. Every run
 * ends by shutting down the connection manager and calling exactly one of onCancel, onFinish or
 * onError.
 */
package com.iflytek.thirdparty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import android.os.Process;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

final class HttpDownloadThread extends Thread {
	/**
	 * Written by cancel on the caller's thread and read by run; volatile so run sees the change
	 * without locking.
	 */
	private volatile boolean cancelled;
	private HttpClient httpClient;
	/**
	 * Volatile so cancel can abort whichever request run built most recently, including one
	 * rebuilt after a redirect.
	 */
	private volatile HttpRequestBase request;
	private HttpHost proxy;
	private Credentials credentials;
	private String url;
	private long downloadOffset;
	private int bufferSize;
	private int maxRetries = 0;
	private int retryDelay = 1000;
	private int retryCount;
	private int redirectCount;
	private OnHttpTransListener listener;
	private String etag;
	private byte[] postData;
	/**
	 * 1 builds a GET; 2 posts postData; any other value posts the contents of postFile.
	 */
	private int requestMode;
	private File postFile;

	public HttpDownloadThread(OnHttpTransListener sHttpListener) {
		listener = sHttpListener;
		if (listener == null) {
			throw new NullPointerException("the OnHttpTransListener object can not be null");
		}
	}

	/**
	 * Example: " Text/HTML; charset=UTF-8" becomes "text/html". A null argument throws inside, and
	 * the catch turns that into a null result.
	 */
	private String extractMimeType(String contentType) {
		try {
			// trim leading and trailing whitespaces
			// and cut off the parameters after ';'
			String mimeType = contentType.trim().toLowerCase(Locale.ENGLISH);
			int index = mimeType.indexOf(';');
			// the part before the parameters is the MIME-Type
			return index != -1 ? mimeType.substring(0, index) : mimeType;
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * A Thread can be started only once; after run returns isAlive is false again and start throws
	 * IllegalThreadStateException.
	 */
	private void startRequest() {
		if (!isAlive()) {
			start();
		} else {
			SpeechLogger.log("startRequest isAlive");
		}
	}

	/**
	 * Builds a fresh client for each run. Automatic redirects are off so run can count and resolve
	 * them itself, and the optional proxy and credentials are applied. Always returns 0.
	 */
	private int createHttpClient() {
		HttpParams params = new BasicHttpParams();
		// Turn off stale checking.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);

		// Connection and socket timeout of 20 seconds.
		HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
		HttpConnectionParams.setSoTimeout(params, 20 * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);

		// Don't handle redirect in HTTP client,
		// redirects are followed in run()
		HttpClientParams.setRedirecting(params, false);

		// Use a custom user agent
		HttpProtocolParams.setUserAgent(params, "Android/SpeechService");

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http",
				PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https",
				SSLSocketFactory.getSocketFactory(), 443));
		ClientConnectionManager manager =
				new ThreadSafeClientConnManager(params, schemeRegistry);

		DefaultHttpClient httpClient = new DefaultHttpClient(manager, params);
		if (proxy != null) {
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		if (credentials != null) {
			httpClient.getCredentialsProvider().setCredentials(AuthScope.ANY, credentials);
		}

		this.httpClient = httpClient;
		return 0;
	}

	/**
	 * Replaces the request field. For a GET with offset above 0 it sends a Range header, e.g.
	 * offset 4096 gives "bytes=4096-". If an ETag is known it also sends If-Match, so a changed
	 * resource is not resumed. Returns 20010 if the POST file cannot be opened.
	 */
	private int createRequest() {
		// Create the appropriate HttpRequest object
		if (requestMode == 1) {
			HttpGet getRequest = new HttpGet(url);
			if (downloadOffset > 0) {
				if (etag != null) {
					getRequest.addHeader("If-Match", etag);
				}
				String range = "bytes=" + downloadOffset + "-";
				getRequest.addHeader("Range", range);
				SpeechLogger.log("HttpClient RANGE" + range);
			}
			request = getRequest;
		} else {
			HttpPost postRequest = new HttpPost(url);
			AbstractHttpEntity entity;
			try {
				if (requestMode == 2) {
					entity = new ByteArrayEntity(postData);
				} else {
					entity = new InputStreamEntity(new FileInputStream(postFile), postFile.length());
					((InputStreamEntity) entity).setContentType("application/x-gzip");
					((InputStreamEntity) entity).setChunked(false);
				}
			} catch (FileNotFoundException e) {
				return 20010;
			}
			postRequest.setEntity(entity);
			request = postRequest;
		}
		return 0;
	}

	/**
	 * Counts the failure and sleeps only while the count stays below maxRetries. maxRetries of N
	 * thus allows N-1 retries: with 3, failures one and two return true and the third false. With
	 * the default 0 there are none.
	 */
	private boolean waitForRetry() {
		retryCount++;
		if (retryCount < maxRetries) {
			try {
				Thread.sleep(retryDelay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

		// Holds the last recorded outcome; if an unchecked exception escapes, the finally block
		// reports whatever it held, or -1.
		int code = -1;
		try {
			HttpResponse response;
			long contentLength;
			byte[] buffer = new byte[bufferSize];
			// Starts at the resume offset so the final comparison with contentLength includes
			// bytes received before this run.
			long downloaded = downloadOffset;
			int statusCode = 0;

			int ret = createHttpClient();
			if (ret == 0 && 0 == (ret = createRequest())) {
				download:
				while (!cancelled) {
					try {
						// Send the request to the server
						response = httpClient.execute(request);
					} catch (Exception e) {
						code = 20003;
						request.abort();
						if (waitForRetry() == false) {
							break;
						}
						continue;
					}

					// execute can return after cancel aborted the request, so the flag is
					// rechecked before the response is used.
					if (cancelled) {
						// We were cancelled while waiting for the connection to open.
						request.abort();
						break;
					}

					boolean ranged = downloadOffset > 0;

					// Check to see if we got success
					statusCode = response.getStatusLine().getStatusCode();
					// After the old request is aborted, the Location is resolved against the
					// current URL, so relative targets work, and a new request is built. The 21st
					// redirect fails with 20003. A missing Location or bad URI fails with 20004.
					if (statusCode == HttpStatus.SC_MOVED_PERMANENTLY ||
							statusCode == HttpStatus.SC_MOVED_TEMPORARILY ||
							statusCode == HttpStatus.SC_SEE_OTHER ||
							statusCode == HttpStatus.SC_TEMPORARY_REDIRECT) {
						// Handle redirect
						redirectCount++;
						if (redirectCount > 20) {
							request.abort();
							code = 20003;
							SpeechLogger.log("request redirection overflow");
							break;
						}
						Header header = response.getFirstHeader("Location");
						if (header != null) {
							try {
								URI base = new URI(url);
								URI rel = new URI(header.getValue());
								url = base.resolve(rel).toString();
							} catch (URISyntaxException e) {
								request.abort();
								code = 20004;
								break;
							}

							request.abort();
							ret = createRequest();
							if (ret == 0) {
								continue;
							}
							code = ret;
							break;
						}
						request.abort();
						code = 20004;
						break;
					}

					// A resumed request must get 206 and a fresh one 200. Anything else, e.g. 404,
					// becomes 12000 plus the status (12404) and is retried.
					if (!(ranged && statusCode == HttpStatus.SC_PARTIAL_CONTENT)
							&& !(!ranged && statusCode == HttpStatus.SC_OK)) {
						// Recevived non-successful http response
						code = 12000 + statusCode;
						request.abort();
						if (waitForRetry() == true) {
							continue;
						}
						break;
					}

					String contentDisposition = null;
					String contentLocation = null;
					String contentMimeType = null;
					String contentETag = null;

					Header noHeader;
					if ((noHeader = response.getFirstHeader("Content-Disposition")) != null) {
						contentDisposition = noHeader.getValue();
					}
					if ((noHeader = response.getFirstHeader("Content-Location")) != null) {
						contentLocation = noHeader.getValue();
					}
					if ((noHeader = response.getFirstHeader("Content-Type")) != null) {
						contentMimeType = extractMimeType(noHeader.getValue());
						SpeechLogger.log("Http Response Content-Type:" + contentMimeType);
					}
					String contentLengthHeader = null;
					if ((noHeader = response.getFirstHeader("Content-Length")) != null) {
						contentLengthHeader = noHeader.getValue();
					}
					if ((noHeader = response.getFirstHeader("ETag")) != null) {
						contentETag = noHeader.getValue();
					}

					// The header gives only the remaining bytes, so earlier bytes are added:
					// offset 1000 and Content-Length 500 give 1500. A fresh download without the
					// header stays 0 and fails with 20004.
					contentLength = 0;
					if (contentLengthHeader != null) {
						contentLength = Long.parseLong(contentLengthHeader);
					}
					if (downloaded > 0) {
						contentLength += downloaded;
					}

					if (contentLength <= 0) {
						request.abort();
						code = 20004;
						break;
					}

					// A non-zero return from onStart aborts with that code, but a cancel during
					// the callback takes precedence.
					if (!cancelled) {
						ret = listener.onStart(contentLength, contentMimeType, url,
								contentETag, contentDisposition, contentLocation);
						if (cancelled) {
							request.abort();
							break;
						}
						if (ret != 0) {
							request.abort();
							code = ret;
							break;
						}
					} else {
						request.abort();
						break;
					}

					InputStream stream = null;
					try {
						stream = response.getEntity().getContent();
						int read;
						// The flag is checked on both sides of the blocking read so a cancel
						// leaves the whole labeled loop at once.
						while (true) {
							if (cancelled) {
								request.abort();
								break download;
							}
							read = stream.read(buffer);
							if (cancelled) {
								request.abort();
								break download;
							}
							if (read == -1) {
								break;
							}
							// A non-zero return stops the transfer and becomes the error code
							// unless a cancel came first.
							ret = listener.onData(buffer, read);
							if (ret != 0) {
								if (!cancelled) {
									code = ret;
								}
								request.abort();
								break download;
							}
							downloaded += read;
						}

						// A body shorter or longer than the expected total fails with 20004 and is
						// not retried.
						if (downloaded != contentLength) {
							code = 20004;
							request.abort();
							break;
						}

						code = 0;
						break;
					} catch (IOException e) {
						code = 20003;
						request.abort();
						if (waitForRetry() == false) {
							break;
						}
					} finally {
						try {
							if (stream != null) stream.close();
						} catch (IOException ioe) {
							// closing errors are ignored
						}
					}
				}
			} else {
				code = ret;
			}
		} finally {
			SpeechLogger.log("HttpClients", "finally | mCancel = " + cancelled
					+ " code=" + code);

			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			try {
				if (cancelled) {
					listener.onCancel();
				} else if (code == 0) {
					listener.onFinish();
				} else {
					listener.onError(code);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Aborting makes a blocked execute or read return with an error, after which run sees the
	 * flag.
	 */
	public void cancel() {
		cancelled = true;
		HttpRequestBase current = request;
		if (current != null && !current.isAborted()) {
			current.abort();
		}
	}

	/**
	 * Resets the retry and redirect counters and selects GET mode before starting the thread.
	 */
	public void startDownload(String anUrl, long offset, String speechETag,
	                          int aBufferSize) {
		requestMode = 1;
		url = anUrl;
		bufferSize = aBufferSize;
		downloadOffset = offset;
		retryCount = 0;
		redirectCount = 0;
		etag = speechETag;
		startRequest();
	}
}
