package hu.obratix.android.http;

import android.content.Context;

public interface IHttpClientWrapper {
	/**
	 * A paraméter a context, ezen keresztül olvasható be a szerver címe és a
	 * 'deviceId' értéke, melyet minden kéréshez fel kell küldeni.
	 * 
	 * @param context
	 */
	void init(Context context);

	/**
	 * Törli az AuthScope-ot és a létrehozott klienseket.
	 */
	void reset();

	/**
	 * Ezzel a metódussal lehet megkapni majd a HttpClient-et, melynek összes
	 * paramétere kitöltve.
	 * 
	 * @return
	 */
	Object getHttpClient();

	/**
	 * Ezzel lehet törölni a hitelesítési adatokat az összes kliensből.
	 */
	void clearCredentialsProvider();

	void setCredentials(String username, String password);

	Object getClient();

	Context getContext();
}
