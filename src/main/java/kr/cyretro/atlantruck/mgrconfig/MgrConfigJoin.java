package kr.cyretro.atlantruck.mgrconfig;

import java.util.regex.Pattern;

import kr.cyretro.atlantruck.struct.UserProfileData;
import kr.cyretro.atlantruck.struct.FileEntry;

/**
 * Holds the sign-up form state and the validation rules applied to it, through one shared
 * instance.
 */
public class MgrConfigJoin {
    private static MgrConfigJoin singleton = null;
    public final boolean NEW_REGEX = true;       // 회원 가입 시 사용자 입력값의 유효성을 검사하기 위한 정규 표현식 형식 선언
    String UserIDString;            // 사용자 ID
    String PasswordString;          // 사용자 비밀번호
    String PasswordConfirmString;   // 사용자 비밀번호 확인
    String NameString, BirthdayString, BirthdaySendString; // 이름, 생일, 필요한경우 서버전송 생일
    int nSexType; // 성별
    String PhoneString; // 전화번호
    boolean bOpenPhone; // 휴대전화 공개 여부
    String EMailString; // 이메일 주소
    boolean bOpenEMail; // 이메일 공개 여부
    int nAuthType;      // 인증 타입
    String AuthString, AuthDestString; // 인증 관련 문자열 및 수신지
    public UserProfileData m_UserProfile; // 사용자의 프로필 데이터를 담는 `UserProfileData` 객체
    public FileEntry m_SelectPhotoAttribute; // 선택된 사진의 속성 정보를 담는 `FileEntry` 객체


    public MgrConfigJoin(){
        this.UserIDString = "";               // 사용자 ID를 저장하는 문자열 변수 초기화
        this.PasswordString = "";             // 사용자의 비밀번호를 저장하는 문자열 변수 초기화
        this.PasswordConfirmString = "";      // 사용자 비밀번호 확인을 위한 문자열 변수 초기화
        this.NameString = "";                 // 사용자의 이름을 저장하는 문자열 변수 초기화
        this.BirthdayString = "";             // 사용자의 생일을 저장하는 문자열 변수 초기화
        this.BirthdaySendString = "";         // (필요한 경우 서버로 전송하기 위한) 생일을 저장하는 문자열 변수 초기화
        this.nSexType = 0;                    // 사용자의 성별을 저장하는 정수형 변수 초기화 (예: 0은 기본값)
        this.PhoneString = "";                // 사용자의 전화번호를 저장하는 문자열 변수 초기화
        this.bOpenPhone = false;              // 전화번호 공개 여부를 나타내는 불리언 변수 초기화
        this.EMailString = "";                // 사용자의 이메일 주소를 저장하는 문자열 변수 초기화
        this.bOpenEMail = false;              // 이메일 주소 공개 여부를 나타내는 불리언 변수 초기화
        this.nAuthType = 0;                   // 인증 타입을 저장하는 정수형 변수 초기화 (예: 0은 기본값)
        this.AuthString = "";                 // 인증 관련 문자열을 저장하는 변수 초기화 (예: 인증 코드 또는 메시지)
        this.AuthDestString = "";             // 인증 수신지(이메일 주소 또는 전화번호 등)를 저장하는 문자열 변수 초기화
        this.m_UserProfile = new UserProfileData(); // `UserProfileData` 클래스의 새로운 객체를 생성하여 사용자 프로필 데이터를 저장하는 변수 초기화
        this.m_SelectPhotoAttribute = new FileEntry(); // `FileEntry` 클래스의 새로운 객체를 생성하여 선택된 사진의 속성 정보를 저장하는 변수 초기화
    }
    public static MgrConfigJoin getInstance() {
        if (MgrConfigJoin.singleton == null) {
            synchronized (MgrConfigJoin.class) {
                if (MgrConfigJoin.singleton == null) {
                    MgrConfigJoin.singleton = new MgrConfigJoin();
                }
            }
        }
        return MgrConfigJoin.singleton;
    }
    /**
     * Pattern.matches must cover the whole string. Years 1900–2199, months 01–12, days 01–31 with
     * no per-month check. The '.' accepts any single separator, so "2024-02-31" passes. Null gives
     * false.
     */
    public boolean CheckBirthDay(String birthday) {
        if (birthday == null) return false;
        return Pattern.matches("^(19|20|21)\\d{2}.(0[1-9]|1[012]).(0[1-9]|[12][0-9]|3[0-1])", birthday);
    }
    /**
     * Only the form "123-45-67890" passes. The length check of 12 leaves each '+' group exactly
     * one repetition.
     */
    public boolean CheckBizNumber(String bizNumber) {
        if (bizNumber == null)
            return false;

        if(bizNumber.length() != 12)
            return false;

        return Pattern.matches("^(\\d{3})+[-]+(\\d{2})+[-]+(\\d{5})", bizNumber);
    }

    /**
     * Whitespace is removed first. Up to two Hangul syllables, 2–3 digits, one syllable, then 4
     * digits, e.g. "12가3456".
     */
    public boolean CheckCarNumber(String CarNumber) {
        if (CarNumber == null) return false;
        if (NEW_REGEX)	return Pattern.matches("[\uac00-\ud7a3]{0,2}\\d{2,3}[\uac00-\ud7a3]\\d{4}", CarNumber.replaceAll("\\s+", ""));
        return false;
    }

    /**
     * Exactly six digits, a hyphen, then seven digits.
     */
    public boolean CheckRegistrationNumber(String i) {
        if (i == null) return false;
        return Pattern.matches("^(\\d{6})-(\\d{7})", i);
    }

    /**
     * Also stores email as the form value, even when it fails the check.
     */
    public boolean CheckUserEMail(String email) {
        this.EMailString = email;
        return CheckUserEMail();
    }

    /**
     * ASCII letters and digits only, at least one. An empty ID fails.
     */
    public boolean CheckUserID() {
        if (UserIDString == null) return false;
        return Pattern.matches("[0-9a-zA-Z]+", UserIDString);
    }

    /**
     * Every name is accepted.
     */
    public boolean CheckUserName() {
        return true;
    }

    /**
     * Stores password as the form value before checking it.
     */
    public boolean CheckUserPassword(String password) {
        PasswordString = password;
        return CheckUserPassword();
    }

    /**
     * phone must be non-null. One or more ASCII digits, with no hyphens or spaces.
     */
    public boolean CheckUserPhone(String phone) {
        return Pattern.matches("[0-9]+", phone);
    }

    public String GetUserAuth() {
        return AuthString;
    }

    public String GetUserAuthDest() {
        return AuthDestString;
    }

    public int GetUserAuthType() {
        return nAuthType;
    }

    public String GetUserBirthday() {
        return BirthdayString;
    }

    public String GetUserBirthdaySend() {
        return BirthdaySendString;
    }

    public String GetUserEMail() {
        return EMailString;
    }

    public boolean GetUserEMailOpen() {
        return bOpenEMail;
    }

    public String GetUserID() {
        return UserIDString;
    }

    public String GetUserName() {
        return NameString;
    }

    public String GetUserPassword() {
        return PasswordString;
    }

    public String GetUserPasswordConfirm() {
        return PasswordConfirmString;
    }

    public String GetUserPhone() {
        return PhoneString;
    }

    public boolean GetUserPhoneOpen() {
        return bOpenPhone;
    }

    public int GetUserSex() {
        return nSexType;
    }

    /**
     * Restores the constructor state, including new profile and photo objects, so nothing from a
     * previous sign-up carries over.
     */
    public void InitJoinMember()
    {
        UserIDString = "";
        PasswordString = "";
        PasswordConfirmString = "";
        NameString = "";
        BirthdayString = "";
        BirthdaySendString = "";
        nSexType = 0;
        PhoneString = "";
        bOpenPhone = false;
        EMailString = "";
        bOpenEMail = false;
        nAuthType = 0;
        AuthString = "";
        AuthDestString = "";

        m_UserProfile = new UserProfileData();
        m_SelectPhotoAttribute = new FileEntry();
    }

    /**
     * Writes NameString, the same field SetUserName writes.
     */
    public void SetNewGroup(String str) {
        if (NameString != null) NameString = null;
        if (str == null || str.length() == 0) return;
        NameString = str;
    }

    /**
     * Stores info as given, including null or empty.
     */
    public void SetUserAuth(String info) {
        if (AuthString != null) AuthString = null;
        AuthString = info;
    }

    public void SetUserAuthDest(String dest) {
        if (AuthDestString != null) AuthDestString = null;
        AuthDestString = dest;
    }

    public void SetUserAuthType(int type) {
        nAuthType = type;
    }

    /**
     * The Set methods that return early on null or empty input leave the field null rather than
     * "", so their getters can return null.
     */
    public void SetUserBirthday(String info) {
        if (BirthdayString != null) BirthdayString = null;
        if (info == null || info.length() == 0) return;
        BirthdayString = info;
    }

    public void SetUserBirthdaySend(String info) {
        if (BirthdaySendString != null) BirthdaySendString = null;
        if (info == null || info.length() == 0) return;
        BirthdaySendString = info;
    }

    public void SetUserEMail(String email) {
        if (EMailString != null) EMailString = null;
        if (email == null || email.length() == 0) return;
        EMailString = email;
    }

    public void SetUserEMailOpen(boolean open) {
        bOpenEMail = open;
    }

    public void SetUserID(String id) {
        if (UserIDString != null) {
            UserIDString = null;
        }
        if (id == null || id.length() == 0) return;
        UserIDString = id;
    }

    public void SetUserName(String name) {
        if (NameString != null) NameString = null;
        if (name == null || name.length() == 0) return;
        NameString = name;
    }

    public void SetUserPassword(String password) {
        if (PasswordString != null) PasswordString = null;
        if (password == null || password.length() == 0) return;
        PasswordString = password;
    }

    /**
     * Unlike SetUserPassword, an empty value is stored as is.
     */
    public void SetUserPasswordConfirm(String password) {
        if (PasswordConfirmString != null) {
            PasswordConfirmString = null;
        }
        PasswordConfirmString = password;
    }

    public void SetUserPhone(String phone) {
        if (PhoneString != null) PhoneString = null;
        if (phone == null || phone.length() == 0) return;
        PhoneString = phone;
    }

    public void SetUserPhoneOpen(boolean open) {
        bOpenPhone = open;
    }

    public void SetUserSex(int sex) {
        nSexType = sex;
    }

    /**
     * Letters only. The empty string also matches.
     */
    public boolean checkLettersOnly(final String str) {
        return Pattern.matches("^[a-zA-Z]*$", str);
    }

    /**
     * Letters and digits only, with at least one of each. '[A-Za-z[0-9]]' is a union of both
     * ranges.
     */
    public boolean checkLettersAndDigits(final String str) {
        return Pattern.matches("^((?=.*[A-Za-z])(?=.*[0-9]))[A-Za-z[0-9]]*$", str);
    }

    /**
     * True when str has any character other than digits, ASCII letters, Hangul jamo or syllables,
     * whitespace and '|' ('|' is literal inside the class). An empty string gives false.
     */
    public boolean checkSpecialCharacter(final String str) {
        return !Pattern.matches("^[\\d|a-zA-Z\u3131-\u314e\u314f-\u3163\uac00-\ud7a3\\s]*$", str);
    }

    public boolean CheckUserEMail() {
        if (EMailString == null) return false;
        if (NEW_REGEX)	return Pattern.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}+", EMailString);
        return false;
    }

    /**
     * 10–20 characters drawn only from letters, digits and the listed symbols, using at least two
     * of those three kinds. "abcde12345" passes and "abcdefghij" fails.
     */
    public boolean CheckUserPassword() {

        if (PasswordString == null) return false;
        if (NEW_REGEX) {
            return Pattern.matches("^((?=.*[A-Za-z])(?=.*[0-9]))[A-Za-z[0-9]]{10,20}$", PasswordString) ||
                    Pattern.matches("^((?=.*[A-Za-z])(?=.*[!@#$%^&*(),.:;{}?~+-]))[A-Za-z[!@#$%^&*(),.:;{}?~+-]]{10,20}$", PasswordString) ||
                    Pattern.matches("^((?=.*[0-9])(?=.*[!@#$%^&*(),.:;{}?~+-]))[0-9[!@#$%^&*(),.:;{}?~+-]]{10,20}$", PasswordString) ||
                    Pattern.matches("^((?=.*[A-Za-z])(?=.*[0-9])(?=.*[!@#$%^&*(),.:;{}?~+-]))[A-Za-z[0-9][!@#$%^&*(),.:;{}?~+-]]{10,20}$", PasswordString);
        } else {
            return false;
        }
    }
}
