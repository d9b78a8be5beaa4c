/*
 * Extends IUser with a coded identifier, an image document with a server-side image size, and an
 * int version; the nick-name accessors restate those already inherited from IUser.
 */
package hu.obratix.user.intf;

import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.intf.IDocument;

public interface IUserExt extends IUser {
	public String getNickName();
	public void setNickName(String nickName);
	
	public String getCodedId();
	public void setCodedId(String codedId);
	
	public IDocument getImage();
	public void setImage(IDocument image);
	
	public int getVersion();
	public void setVersion(int version);
	
	public ImageSize getServerImageSize();
	public void setServerImageSize(ImageSize serverImageSize);
}
