/*
 * Marker dialog interface bound to BaseModel, adding no members.
 */
package hu.obratix.modules.poi.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.android.view.IBaseDialog;

public interface ISendMeasurementDialog extends IBaseDialog<BaseModel> {

}
