/*
 * Declares one remote call that sends the version code, device version, OS and device type and
 * returns a ResponseVO.
 */
package hu.obratix.base.service;

import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;

public interface VersionCheckRestInterface {

	/**
	 * Returns a version check result
	 */
	ResponseVO checkVersion(Integer versionCode, String deviceVersion, DeviceOS os, DeviceType type);

}
