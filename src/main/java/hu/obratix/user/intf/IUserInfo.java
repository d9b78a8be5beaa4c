/*
 * Bundles per-user context: the current user, an optional grantor, the selected role code, the
 * locale, flags for dev, client and guest modes, Facebook application credentials, role codes, an
 * auth level and permission categories.
 */
package hu.obratix.user.intf;

import hu.obratix.core.vo.UserVo;

import java.util.List;

public interface IUserInfo {

	public IUser getCurrentUser();
	/**
	 * The setter takes the concrete UserVo while the getter returns IUser, so implementations
	 * store the narrower type.
	 */
	public void setCurrentUser(UserVo currentUser);

	public IUser getGrantor();
	public void setGrantor(IUser grantor);
	
    public String getSelectedRoleCode();
	public void setSelectedRoleCode(String selectedRole);

	public String getCurrentLocale();

	public void setCurrentLocale(String currentLocale);

	public Boolean getDevMode();
	public void setDevMode(Boolean devMode);

	public String getFacebookAppId();
	public void setFacebookAppId(String facebookAppId);

	public String getFacebookAppSecret();
	public void setFacebookAppSecret(String facebookAppSecret);
	
	public Boolean getClientMode();
	public void setClientMode(Boolean clientMode);
	
	public List<String> getRoles();
    public void setRoles(List<String> roles);
    
    public String getAuthLevel();
	public void setAuthLevel(String authLevel);
	
	public Boolean getGuestMode();
	public void setGuestMode(Boolean guestMode);
    
    /**
     * Only a getter is declared; setting categories needs the implementation's own method.
     */
    public List<String> getPermissionCategories();
}
