package hu.obratix.modules.complain.client;

import hu.obratix.android.view.IBaseView;

/**
 * Interface a {@link ComplainDetailsView} szama. 
 *
 */
public interface IComplainDetailsView extends IBaseView {
}
