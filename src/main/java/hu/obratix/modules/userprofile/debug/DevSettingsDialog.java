package hu.obratix.modules.userprofile.debug;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import hu.obratix.android.ApplicationModel;
import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.view.BaseDialog;
import hu.obratix.android.view.IActivityView;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;

import roboguice.RoboGuice;

public class DevSettingsDialog extends BaseDialog implements IDevSettingsDialog {
	private Context parentView;

	public DevSettingsDialog(Context ctx) {
		super(ctx);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dev_settings_dialog);
	}

	@Override
	public void open() {
		super.open();
		
		Spinner serverSelector = (Spinner) findViewById(R.id.serverSelector);
		final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(parentView, R.array.servers, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serverSelector.setAdapter(adapter);
		
		HttpClientContext instance = RoboGuice.getInjector(parentView).getInstance(HttpClientContext.class);
		ObratixPrefs p = new ObratixPrefs();
		String actualServer = p.getHttpServerUrl(getContext());
		if ("".equals(actualServer)) {
			serverSelector.setSelection(0);
			p.setHttpServer(getContext(), (String) adapter.getItem(0));
		}
		else {
			int position = adapter.getPosition(actualServer);
			serverSelector.setSelection(position);
		}
		serverSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String sel = (String) adapter.getItem(position);
				ObratixPrefs p = new ObratixPrefs();
				p.setHttpServer(getContext(), sel);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// DeviceId
		EditText deviceIdValue = (EditText)findViewById(R.id.deviceIdValue);
		deviceIdValue.setText(p.getDeviceId(getContext()));
		
		// LocalIp
		TextView localIpValue = (TextView) findViewById(R.id.localIpValue);
		localIpValue.setText(""+ApplicationModel.getListeningIP());
		
		show();
	}

	@Override
	public void setView(IActivityView view) {
		parentView = getContext();
	}

	@Override
	public void setCallback(ICallback callback) {
	}
}
