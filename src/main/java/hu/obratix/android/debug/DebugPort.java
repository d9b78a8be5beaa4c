package hu.obratix.android.debug;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.android.ApplicationModel;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.CommonAndroidMethods;
import hu.obratix.android.util.CommonMethods;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.DocumentFormat;
import hu.obratix.core.intf.IDocument;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.userprofile.client.LoginView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.service.RoboIntentService;

public class DebugPort extends RoboIntentService {
	private static String TAG = "DebugPort.java";
	private ServerSocket serverSocket;
	private static String SERVERIP = "10.0.2.15";
	private static final int SERVERPORT = 8080;
	@Inject
	protected ILocalDb localDb;
	
	public DebugPort() {
		super("DebugPort");
		Log.d(TAG, "DebugPort()");
	}
	
	private HashMap<Class, Method[]> fieldGetters = new HashMap<Class, Method[]>();
	private Method[] getGetters(Class cl) {
		Method[] ret = fieldGetters.get(cl);
		if (ret == null) {
			List<Method> m = new ArrayList<Method>();
			Field[] declaredFields = cl.getDeclaredFields();
			for (Field field : declaredFields) {
				DatabaseField annotation = field.getAnnotation(DatabaseField.class);
				if (annotation != null) {
					try {
						String name = field.getName();
						String gname = "get"+name.substring(0,1).toUpperCase()+name.substring(1);
						Method method = cl.getMethod(gname);
						m.add(method);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
			ret = m.toArray(new Method[m.size()]);
			fieldGetters.put(cl, ret);
		}
		return ret;
	}
	
	private String dbObjectToJson(Object object) {
		if (object == null) return "null"; 
		StringBuffer buf = new StringBuffer();
		Class cl = object.getClass();
		Annotation annotation = cl.getAnnotation(DatabaseTable.class);
		if (annotation != null) {
			buf.append("{\"" + cl.getSimpleName() + "\":");
			Method[] getters = getGetters(cl);
			buf.append("{");
			String delim = "";
			for (Method method : getters) {
				try {
					Object value = method.invoke(object);
					if (value != null) {
						String name = method.getName();
						String gname = name.substring(3,4).toLowerCase()+name.substring(4);
						buf.append(delim);
						delim = ",";
						buf.append("\"" + gname + "\":");
						buf.append(dbObjectToJson(value));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (object instanceof IDocument) {
				if (((IDocument)object).getFormat()==DocumentFormat.IMG) {
					buf.append(delim);
					buf.append("\"img\":"+"\""+((IDocument)object).getId()+"\"");
				}
				else {
					buf.append(delim);
					buf.append("\"url\":"+"\""+((IDocument)object).getId()+"\"");
				}
			}
			buf.append("}");
			buf.append("}");
		}
		else {
			if (object instanceof Number) {
				buf.append(object.toString());
			}
			else
			if (object instanceof String) {
				buf.append("\""+object.toString()+"\"");
			}
			else
			if (object instanceof Boolean) {
				buf.append(object.toString());
			}
			else
			if (object instanceof Calendar) {
				buf.append("\""+object.toString()+"\"");
			}
			else
			if (cl.isEnum()) {
				buf.append("\""+object.toString()+"\"");
			}
			else
			if (object instanceof Date) {
				buf.append("\""+object.toString()+"\"");
			}
			else {
				buf.append("{\"" + cl.getSimpleName() + "\":{");
				String name = "toString";
				buf.append("\"" + name + "\":");
				String value = object.toString();
				buf.append("\"" + value + "\"");
				buf.append("}");
				buf.append("}");
			}
		}
		return buf.toString();
	}
	
	private String getLocalIpAddress() {
		String ret = null;
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && ret == null) {
						ret = inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("ServerActivity", ex.toString());
		}
		ApplicationModel.setListeningIP(ret);
		return ret;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "DebugPort.onCreate()");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d(TAG, "DebugPort intent:"+intent);
		SERVERIP = getLocalIpAddress();
		if (SERVERIP != null) {
			Log.d(TAG, "Listening on IP: " + SERVERIP);
			try {
				this.serverSocket = new ServerSocket(SERVERPORT);
				Thread fst = new Thread(new ServerThread());
				fst.setDaemon(true);
				fst.start();
            } catch (BindException e) {
                // Port already in use: the server is not started
            } catch (Exception e) {
                e.printStackTrace();
            }
			
		} else {
			Log.d(TAG, "Couldn't detect internet connection.");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "DebugPort.onDestroy()");
	}

	public class ServerThread implements Runnable {

		@Override
		public void run() {
			Socket client = null;
			BufferedReader in = null;
			StringBuffer sb = null;
			boolean bExit = false;
			try {
				while (!bExit) {
					try {
						client = serverSocket.accept();
						Log.d(TAG, "Connected.");
					} catch (Exception e1) {
						Log.d(TAG, "Status: Error while accept client connection:"+e1);
						e1.printStackTrace();
						break;
					}
					try {
						in = new BufferedReader(new InputStreamReader(client.getInputStream()));
						OutputStream outputStream = client.getOutputStream();
						PrintWriter out = new PrintWriter(new OutputStreamWriter(outputStream));
						byte[] binary = null;
						String request = null;
						String device =  null;
						sb = new StringBuffer();
						sb.append("{");
						for (;;) {
							String line = in.readLine();
							if (line == null) break;
							if (request == null) request = line; 
							if (line.startsWith("Host:")) {
								device = line.substring(5).trim();
							}
							if (line.equals("")) break;
						}
						sb.append("\"DEVICE\":\"" + device + "\",");
						sb.append("\"RESOURCE\":\"" + request + "\",");
						sb.append("\"RESPONSE\":");
						if (request.startsWith("GET")) {
							int i;
							request = request.substring(3).trim();
							if ((i=request.indexOf(" "))>-1) request = request.substring(0,i);
							String[] split = request.split("/");
							try {
								String tableBean = split[1];
								if (tableBean.equals("Image")) {
									binary = CommonMethods.fileToBytes(CommonAndroidMethods.getFile(DebugPort.this,"document/"+split[2]));
								}
								else
								if (tableBean.equals("Prop")) {
									Map<String, ?> all = PreferenceManager.getDefaultSharedPreferences(DebugPort.this).getAll();
									sb.append("[");
									String delim = "";
									for (String key : all.keySet()) {
										sb.append(delim);
										sb.append("{");
										sb.append("\""+key+"\":\""+all.get(key)+"\"");
										sb.append("}");
										delim = ",";
									}
									sb.append("]");
								}
								else
								if (tableBean.equals("Alert")) {
									NotificationManager mNotificationManager =
											(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
									int icon = R.drawable.icon;
									long when = System.currentTimeMillis();
									Notification notification = new Notification(icon, "VLC msg", when);
									int notif_id = 2;
									Intent toLaunch = new Intent(DebugPort.this, LoginView.class);
								    toLaunch.setAction(Intent.ACTION_MAIN);
								    toLaunch.addCategory(Intent.CATEGORY_LAUNCHER);
									notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
									PendingIntent contentIntent = PendingIntent.getActivity(DebugPort.this, 0, toLaunch, PendingIntent.FLAG_UPDATE_CURRENT);
									notification.setLatestEventInfo(DebugPort.this, "teszt", "teszt", contentIntent);
									mNotificationManager.notify(notif_id, notification);

									sb.append("\"Alert sent\"");
								}
								else
								if (tableBean.equals("Model")) {
									// szintaxis: <BaseUrl>/Model/<key>
									if (split[2].equals("DeviceId")) {
										ObratixPrefs p = new ObratixPrefs();
										sb.append("\"" + p.getDeviceId(DebugPort.this) + "\"");
									} else {
										sb.append("\"?\"");
									}
								} else
								if (tableBean.equals("content:")) {
									String[] uriParts = request.split("[?]");
									String table = uriParts[0].substring(1);
									String[] params;
									if (uriParts.length > 1) {
										String paramList = uriParts[1];
										params = paramList.split("&");
									} else params = new String[0];
									String[] columns = null;
									String pms = "";
									String delim = "";
									for (String p : params) {
										String[] pv = p.split("=");
										if (pv[0].equals("cols")) {
											columns = pv[1].split(",");
										} else {
											pms += delim + URLDecoder.decode(p);
											delim = " AND ";
										}
									}
									Uri u = Uri.parse(table);
									Cursor cursor = getContentResolver().query(u, columns, pms, null, null);
									if (columns == null) columns = cursor.getColumnNames();
									sb.append("[");
									while (cursor.moveToNext()) {
										sb.append("{");
										for (int x=0;x<columns.length;x++) {
											String str = "\"" + columns[x] + "\":" + "\"" + cursor.getString(x) + "\"";
											sb.append(str+",");
										}
										sb.append("},");
									}
									sb.append("]");
								} else
								if (tableBean.equals("Exit")) {
									bExit = true;
									sb.append("\"Exit Ok\"");
								}
								else {
									Class t = Class.forName("hu.miriria.vtk.client.common.dataaccess.bean."+tableBean);
									Dao daoImpl = localDb.getDaoImpl(t);
									if (split.length == 2) {
										List queryForAll = daoImpl.queryForAll();
										sb.append("[");
										for (Object object : queryForAll) {
											String str = dbObjectToJson(object);
											sb.append(str + ",");
										}
										sb.append("]");
									}
									else
									if (split.length == 3) {
										String id = split[2];
										Object object = daoImpl.queryForId(id);
										String str = dbObjectToJson(object);
										sb.append(str);
									}
								}
							} catch (Exception e) {
								binary = null;
								e.printStackTrace();
								sb.append("\"" + e.toString() + "\"");
							}
						}
						sb.append("}");
						String json = sb.toString();
						out.println("HTTP/1.1 200 OK");
						out.println("Access-Control-Allow-Origin: *");
						if (binary == null) {
							out.println("Content-Type: text/html; charset=utf-8");
							out.println("Content-Length: " + json.getBytes().length);
							out.println("");
							out.print(json);
							out.flush();
						} else {
							out.println("Content-Type: image/jpeg");
							out.println("Content-Length: " + binary.length);
							out.println("");
							out.flush();
							outputStream.write(binary);
							outputStream.flush();
						}
						out.close();
						in.close();
						client.close();
					} catch (Exception e) {
						Log.d(TAG, "Error when response to client.");
						e.printStackTrace();
					}
				}
			} finally {
				localDb.releaseHelper();
				try {
					serverSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}	
			}
		}
	}
}
