package hu.obratix.android.view;

import android.content.Context;

/**
 * Result codes 100 to 102 lie above Activity.RESULT_FIRST_USER (1), so they cannot collide with
 * RESULT_OK (-1) or RESULT_CANCELED (0).
 */
public interface IBaseView extends IActivityView, IDialogParent {

  /**
   * Standard request code for starting sub-activity.
   */
  int ACTIVITY_GENERAL_REQUEST_CODE = 99;

  /**
   * Result, ha frissítés szükséges.
   */
  int ACTIVITY_RESULT_NEED_REFRESH = 100;

  /**
   * Result, ha back gomb miatt záródott az activity.
   */
  int ACTIVITY_RESULT_BACK_PRESSED = 101;

  /**
   * Result kilépés esetén.
   */
  int ACTIVITY_RESULT_LOGOUT = 102;

  /**
   * Rövid szöveg megjelenítése szöveg erőforrásból.
   */
  void showNotification(int resourceId);

  void showNotification(String msg);

  void makeShortText(int resourceId);

  void makeShortText(CharSequence msg);

  /**
   * Egy feliratot jelenít meg egy dialogboxban a felhasználónak, aki OK
   * megnyomásával zárhatja be azt.
   */
  void showCloseableInfo(int resourceId, ICallback callback);

  void showCloseableInfo(String msg, ICallback callback);

  void showDecision(int resourceId, ICallback callback);

  void showNotificationOnError(int resourceId);

  /**
   * Unlike the resource-id overload, this one takes an explicit Context.
   */
  void showNotificationOnError(Context context, String msg);
}
