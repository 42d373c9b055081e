/*
 * Checks a hardware key through the Hardlock class: log in, pass the 8-byte hl_data block to
 * Hardlock.Code, compare the block with hl_versions byte by byte, and log out. The constructor
 * runs this sequence once. The static methods share the static arrays, and Login fills them, so
 * Login must run before Verify.
 */
import java.io.IOException;

class EbusHl {
  static byte reference[] = new byte[8];
  static byte version[] = new byte[8];
  static byte hl_data[] = new byte[8];
  static byte hl_versions[] = new byte[8];

  /**
   * A failed login is only reported on standard output; Verify and Logout run regardless.
   */
  public EbusHl() throws IOException {
    if (Login() != 0)
      System.out.println("Fehler Hardlock login");
    Verify();
    Logout();
  }

  /**
   * Clears reference and version and refills both byte blocks before every login attempt, then
   * returns the login status; the constructor treats 0 as success.
   */
  public static int Login() {
    reference[0] = 0;
    reference[1] = 0;
    reference[2] = 0;
    reference[3] = 0;
    reference[4] = 0;
    reference[5] = 0;
    reference[6] = 0;
    reference[7] = 0;
    version[0] = 0;
    version[1] = 0;
    version[2] = 0;
    version[3] = 0;
    version[4] = 0;
    version[5] = 0;
    version[6] = 0;
    version[7] = 0;
    hl_data[0] = 84;
    hl_data[1] = 70;
    hl_data[2] = 79;
    hl_data[3] = 83;
    hl_data[4] = 83;
    hl_data[5] = 85;
    hl_data[6] = 66;
    hl_data[7] = 69;
    // expected result of encoding hl_data with the dongle
    hl_versions[0] = 74;
    hl_versions[1] = 90;
    hl_versions[2] = 9;
    hl_versions[3] = -50;
    hl_versions[4] = 109;
    hl_versions[5] = 118;
    hl_versions[6] = 63;
    hl_versions[7] = 92;
    return Hardlock.Login(23711, 1, reference, version);
  }

  /**
   * Returns true only when Hardlock.Code reports 0 and all 8 bytes of hl_data equal hl_versions. A
   * non-zero code, any mismatch or any exception gives false.
   */
  public static boolean Verify() {
    try {
      if (Hardlock.Code(hl_data, 1) != 0)
        return false;
      for (int i = 0; i < 8; i++) {
        if (hl_data[i] != hl_versions[i])
          return false;
      }
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  public static void Logout() {
    Hardlock.Logout();
  }
}
