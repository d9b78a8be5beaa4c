/*
 * Marker interface that ties the feedback service into the IAndroidService family.
 */
package hu.obratix.modules.userfeedback.rest;

import hu.obratix.android.service.IAndroidService;

public interface IUserFeedbackServiceAndroid extends IAndroidService {
}
