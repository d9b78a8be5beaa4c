package hu.obratix.core.vo;

import hu.obratix.core.enumeration.AccountType;
import hu.obratix.core.enumeration.Gender;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.intf.IDocument;
import hu.obratix.user.intf.IUserExt;
import hu.obratix.user.intf.IUserPermission;

import java.util.Date;

/**
 * A user's profile as the server sends and takes it (registration, profile edit).
 */
public class UserVo implements IUserExt {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String uuid;
	private String title;
	private String birthPlace;
	private Date birthDate;
	private AccountType accountType;
	private String firstName;
	private String lastName;
	private String nickName;
	private String address;
	private String password;
	private String phone;
	private String local;
	private String email;
	private Boolean salt;
	private Date registrationDate;
	private Boolean emailValidated;
	private Gender gender;
	private IUserPermission defaultUserPermission;
	private String codedId;
	private IDocument image;
	private int version;
	private ImageSize serverImageSize;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String getUuid() {
		return uuid;
	}

	@Override
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Family name first, then given name, as names are written in Hungarian.
	 */
	@Override
	public String getName() {
		return ((lastName == null ? "" : lastName) + " " + (firstName == null ? "" : firstName)).trim();
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getBirthPlace() {
		return birthPlace;
	}

	@Override
	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	@Override
	public Date getBirthDate() {
		return birthDate;
	}

	@Override
	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	@Override
	public AccountType getAccountType() {
		return accountType;
	}

	@Override
	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	@Override
	public String getFirstName() {
		return firstName;
	}

	@Override
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	@Override
	public String getLastName() {
		return lastName;
	}

	@Override
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Override
	public String getNickName() {
		return nickName;
	}

	@Override
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getPhone() {
		return phone;
	}

	@Override
	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String getLocal() {
		return local;
	}

	@Override
	public void setLocal(String local) {
		this.local = local;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public Boolean getSalt() {
		return salt;
	}

	@Override
	public Date getRegistrationDate() {
		return registrationDate;
	}

	@Override
	public void setRegistrationDate(Date registrationDate) {
		this.registrationDate = registrationDate;
	}

	@Override
	public Boolean getEmailValidated() {
		return emailValidated;
	}

	@Override
	public void setEmailValidated(Boolean emailValidated) {
		this.emailValidated = emailValidated;
	}

	@Override
	public Gender getGender() {
		return gender;
	}

	@Override
	public void setGender(Gender gender) {
		this.gender = gender;
	}

	@Override
	public IUserPermission getDefaultUserPermission() {
		return defaultUserPermission;
	}

	@Override
	public void setDefaultUserPermission(IUserPermission defaultUserPermission) {
		this.defaultUserPermission = defaultUserPermission;
	}

	@Override
	public String getCodedId() {
		return codedId;
	}

	@Override
	public void setCodedId(String codedId) {
		this.codedId = codedId;
	}

	@Override
	public IDocument getImage() {
		return image;
	}

	@Override
	public void setImage(IDocument image) {
		this.image = image;
	}

	@Override
	public int getVersion() {
		return version;
	}

	@Override
	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public ImageSize getServerImageSize() {
		return serverImageSize;
	}

	@Override
	public void setServerImageSize(ImageSize serverImageSize) {
		this.serverImageSize = serverImageSize;
	}

	/**
	 * Equal when the fields the user edits on the profile screen are equal (email, names, phone,
	 * address, birth place and date, locale, gender); ids and account data are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof UserVo)) {
			return false;
		}
		UserVo u = (UserVo) o;
		return eq(email, u.email) && eq(firstName, u.firstName) && eq(lastName, u.lastName)
				&& eq(phone, u.phone) && eq(address, u.address) && eq(birthPlace, u.birthPlace)
				&& eq(birthDate, u.birthDate) && eq(local, u.local) && gender == u.gender;
	}

	@Override
	public int hashCode() {
		return email == null ? 0 : email.hashCode();
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
