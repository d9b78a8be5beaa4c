/*
 * Downloads documents to local files and opens them with a matching activity. The constructor
 * shows a waiting dialog, and both success and failure paths hide it, either through openFile or
 * directly. download reuses a file already saved under the document id and otherwise fetches it
 * from the server's getFile endpoint with the shared HTTP client. downloadWithUrl fetches any URL
 * through a plain URLConnection and names the file after the URL's last segment. Both end in
 * openFile, which chooses the intent from the file extension.
 */
package hu.obratix.android.http;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.CommonAndroidMethods;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.base.R;
import hu.obratix.core.vo.DocumentVo;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.obratix.modules.webview.client.GeneralWebView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import roboguice.RoboGuice;

public class FileDownloader {
    private static final String LOG_TAG = "FileDownloader";
    protected final Context context;
    private final String prefix;
    /**
     * Shared singleton from the injector; downloadFile uses its configured HTTP client.
     */
    private HttpClientContext httpContext;

    public FileDownloader(final Context context) {
        httpContext = RoboGuice.getInjector(context).getInstance(HttpClientContext.class);
        this.context = context;
        ObratixPrefs p = new ObratixPrefs();
        String serverURL = p.getHttpServerUrl(context) + ObratixPrefs.CONTEXT_PATH(context);
        prefix = "http://" + serverURL + "/resources/document/getFile?documentId=";
        // The dialog opens as soon as the object is built, so each instance should be followed by
        // a download call that ends by hiding it.
        DialogUtil.showWaitingForOperation(context, context.getResources().getText(R.string.msg_download_in_progress).toString());
    }

    public void download(DocumentVo doc, final Long uid, final Long documentId, final String ext) {
      
        // The local file name is the document id plus ext, so a document saved earlier is opened
        // from disk without a request.
        File file = CommonAndroidMethods.getDocumentFileWithExtension(context, documentId.toString(), ext);
        if (file.exists()) {
            openFile(doc,file, ext);
        } else {
            downloadFile(doc,uid, documentId, ext);
        }
    }
    
    
    public void downloadWithUrl(DocumentVo doc, String fileUrl,String ext) {
		String name = fileUrl;
		if(fileUrl.contains("/")) {
			int i = fileUrl.lastIndexOf("/");
			name = fileUrl.substring(i+1);
		} 
		// The path is built without an extension; one is appended below only when the name has no
		// dot.
		String path = CommonAndroidMethods.getDocumentFileWithExtension(context, name, null).getPath();
		File file = CommonAndroidMethods.getDocumentFileWithExtension(context, name, null);
		if(!file.exists()){
			InputStream input = null;
			OutputStream output = null;
			URLConnection connection = null;
			boolean completed = false;
			try {
				URL url = new URL(fileUrl);
			
				connection = url.openConnection();
				connection.connect();
				System.out.println(connection.getHeaderFields());
				connection.getHeaderFields();
				String headerField= connection.getHeaderField("content-type");
				// Drops parameters from the content type; for example, application/pdf;
				// charset=UTF-8 becomes application/pdf.
				if(headerField != null && headerField.contains(";")) {
					headerField = headerField.substring(0, headerField.indexOf(";")).trim();
				}
				// For a name without a dot, the extension is the content-type subtype
				// (application/pdf gives .pdf). If the header is missing or empty, ext is used
				// instead. Name and path change together, so openFile later sees the same
				// extension as the saved file.
				if(!name.contains(".")) {
					if(headerField != null && !headerField.equals("")) {
						if(headerField.contains("/")) {
							path+="."+headerField.substring(headerField.lastIndexOf("/")+1);
							name+="."+headerField.substring(headerField.lastIndexOf("/")+1);
						} else {
							path+="."+headerField;
							name+="."+headerField;
						}
					} else {
						path+="."+ext;
						name+="."+ext;
					}
				}
				 // A second stream is opened from the URL for the body; the connection above was
				 // used only to read the headers.
				 input = new BufferedInputStream(url.openStream());
			        output = new FileOutputStream (path);
			        byte data[] = new byte[1024];
			        long total = 0;
			        int count;
			        // Copies the body in 1 KB chunks; total counts the bytes but is not used
			        // later.
			        while((count = input.read(data)) != -1) {
			           total += count;
			           // writing data to file
			           output.write(data, 0, count);
			        }
			  
			        // flushing output
			        output.flush();
			  
			        // closing streams
			        output.close();
			        input.close();
			        // Set only after the full body was written and both streams closed, so any
			        // exception leaves it false.
			        completed = true;
			} 
			catch (Exception e) {
				Log.w(LOG_TAG, "Error while retrieving file from " + fileUrl, e);
			} finally {
				closeQuietly(output);
				closeQuietly(input);
				if (connection instanceof HttpURLConnection) {
					((HttpURLConnection) connection).disconnect();
				}
				if (!completed) {
					// Removes a partly written file, so the exists check above does not reuse a
					// broken download next time.
					new File(path).delete();
				}
			}
			if (!completed) {
				DialogUtil.hideWaitingForOperation();
				// The toast is posted through a main-looper Handler so it is shown on the main
				// thread wherever the download runs.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, "Nem sikerült letölteni a dokumentumot.", Toast.LENGTH_LONG).show();
					}
				});
				return;
			}
		
			
			
		} 
		// Reached both for a fresh download and for an existing file; an existing file is opened
		// at the extensionless path.
		File file2 = new File(path);
		if(name.contains(".")) {
			// The text after the last dot is passed as the extension, for example pdf for
			// report.pdf.
			openFile(doc,file2,name.substring(name.lastIndexOf(".")+1));
		} else {
			openFile(doc,file2,"");
		}
	}




	/**
     * Downloads a document from the server, saves it and opens it.
     * 
     * @return the saved file, or null if the download failed
     */
    File downloadFile(DocumentVo doc, final Long uid, final Long documentId, final String ext) {

        // Requested by document id; uid appears only in log messages.
        final HttpGet getRequest = new HttpGet(prefix + documentId);
        try {
            DefaultHttpClient client = httpContext.getHttpClient();
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            // Any status other than 200 ends the download without writing a file.
            if (statusCode != HttpStatus.SC_OK) {
                Log.w("ImageDownloader", "Error " + statusCode + " while retrieving bitmap from " + prefix + uid);
                DialogUtil.hideWaitingForOperation();
                return null;
            }

            final HttpEntity entity = response.getEntity();
            // A response with no entity falls through to the hide-and-return-null path at the end.
            if (entity != null) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                FileOutputStream fileWriter = null;
                try {
                    inputStream = entity.getContent();
                    // The whole body is buffered in memory first, and the file is written only
                    // after the read has finished.
                    ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                    outputStream = new BufferedOutputStream(dataStream, 4096);
                    byte[] b = new byte[4096];
                    for (int read = -1; (read = inputStream.read(b)) != -1;) {
                        outputStream.write(b, 0, read);
                    }
                    outputStream.flush();
                    byte[] data = dataStream.toByteArray();
                    // Saved under the same id-plus-extension name that download checks, so later
                    // calls open this file directly.
                    File documentFileWithExtension = CommonAndroidMethods.getDocumentFileWithExtension(context, documentId.toString(), ext);
                    fileWriter = new FileOutputStream(documentFileWithExtension);
                    fileWriter.write(data);
                    fileWriter.close();
                    openFile(doc,documentFileWithExtension, ext);
                    return documentFileWithExtension;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (fileWriter != null) {
                        fileWriter.close();
                    }
                    // Consuming the entity releases the connection back to the shared client, even
                    // when writing or opening failed.
                    entity.consumeContent();
                }
            }
        } catch (IOException e) {
            // Each failure aborts the request so the connection is not left half-read, then falls
            // through to hide the dialog and return null.
            getRequest.abort();
            Log.w(LOG_TAG, "I/O error while retrieving file from " + documentId, e);
        } catch (IllegalStateException e) {
            getRequest.abort();
            Log.w(LOG_TAG, "Incorrect URL: " + uid);
        } catch (Exception e) {
            getRequest.abort();
            Log.w(LOG_TAG, "Error while retrieving file from " + documentId, e);
        }
        DialogUtil.hideWaitingForOperation();
        return null;
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Hides the waiting dialog first, because every successful path ends here.
     */
    private void openFile(DocumentVo doc, File documentFileWithExtension, String extension) {
        // hide dialog if needed
        DialogUtil.hideWaitingForOperation();
        
        Intent newIntent = new Intent();
        if (extension.equals("png") || extension.equals("jpg") || extension.equals("gif") || extension.equals("bmp") || extension.equals("tif")) {
            newIntent.setAction(android.content.Intent.ACTION_VIEW);
            newIntent.setDataAndType(Uri.fromFile(documentFileWithExtension), "image/*");
        } else {
        
        if (extension.equals("pdf")) {
            newIntent.setAction(android.content.Intent.ACTION_VIEW);
            newIntent.setDataAndType(Uri.fromFile(documentFileWithExtension), "application/pdf");
            
        } else {
            // HTML opens in the app's own GeneralWebView, which receives the file URI, the
            // local-download source type and the document name as title.
            if(extension.equals("html")) {
                Uri f = Uri.fromFile(documentFileWithExtension);
                String fil = f.toString();
                newIntent = new Intent(context, GeneralWebView.class);
                newIntent.putExtra("file_from", FunctionMenuType.WEB_VIEW_LOCAL_DOWNLOAD.name());
                newIntent.putExtra("html_file_name", fil);
                newIntent.putExtra("title_resource_id", doc.getName());
             
            } else {
                newIntent.setAction(android.content.Intent.ACTION_VIEW);
                newIntent.setDataAndType(Uri.fromFile(documentFileWithExtension), "*/*");
            }        
        }
        }
        // A missing viewer and other failures each show a different toast instead of throwing to
        // the caller.
        try {
            context.startActivity(newIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Nem lehet megnyitni a dokumentumot ezzel az alkalmazással.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, "Nem sikerült megnyitni a dokumentumot.", Toast.LENGTH_LONG).show();
        }
    }

    public static enum Mode {
        NO_ASYNC_TASK, NO_DOWNLOADED_DRAWABLE, CORRECT
    }

    private Mode mode = Mode.CORRECT;
}
