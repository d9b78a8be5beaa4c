/*
 * Empty serializable model handed to BaseFragment by the pager fragment.
 */
package hu.obratix.android.view.pager;

import hu.obratix.android.view.BaseModel;

public class PagerModel extends BaseModel {

private static final long serialVersionUID = 1L;

}
