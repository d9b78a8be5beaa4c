/*
 * Hosts a single support fragment whose class arrives in the launching intent under
 * "fragment_class". On first creation it builds the fragment through its no-argument constructor
 * and adds it to the wrapper frame. Any failure on that path is logged and passed to the shared
 * exception handler, and the user sees an error dialog that closes the activity.
 */
package hu.obratix.android.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import hu.obratix.error.ObratixExceptionHandler;

import roboguice.activity.RoboFragmentActivity;

public class FragmentWrapper extends RoboFragmentActivity implements IDialogParent {

    /**
     * Holds the fragment created in onCreate; it is assigned only on first creation.
     */
    private android.support.v4.app.Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(hu.obratix.base.R.layout.fragment_wrapper_view);
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding a new one here would stack a duplicate in the frame.
        if (savedInstanceState == null) {
            try {
                FrameLayout frame = (FrameLayout) findViewById(hu.obratix.base.R.id.fragment_wrapper);
                @SuppressWarnings("unchecked")
                Class<? extends android.support.v4.app.Fragment> fragmentClass = (Class<? extends android.support.v4.app.Fragment>) getIntent()
                        .getSerializableExtra("fragment_class");
                // newInstance needs an accessible no-argument constructor. A missing extra, or a
                // class without such a constructor, throws here and lands in the catch block.
                mFragment = (android.support.v4.app.Fragment) fragmentClass.newInstance();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(frame.getId(), mFragment).commit();
            } catch (Exception ex) {
                ex.printStackTrace();
                ObratixExceptionHandler.handle(this, ex, getIntent(), null);
                // Dismissing the error dialog finishes the wrapper, because there is no fragment
                // left to show.
                ObratixExceptionHandler.showErrorDialog(this, ex.toString(), new ICallback() {

                    @Override
                    public void callback() {
                        FragmentWrapper.this.finish();
                    }
                });
            }
        }
    }
}
