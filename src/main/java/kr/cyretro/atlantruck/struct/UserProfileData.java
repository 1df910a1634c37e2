package kr.cyretro.atlantruck.struct;

/**
 * The signed-in user's profile: birth date as yyyyMMdd ("" when unknown) and gender (3 when
 * unknown, the value a route request sends for a user that is not signed in).
 */
public class UserProfileData {
    public String birthDate = "";
    public int gender = 3;
}
