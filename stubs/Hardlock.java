/*
 * Stand-in for the Hardlock dongle API (a hardware licence key, not to be had here). There is no
 * dongle: Login always refuses, Code leaves the buffer as it is and reports failure, and Logout has
 * no session to end. It passes no licence check.
 */
public class Hardlock {
  /** Refused: no dongle is attached. */
  public static int Login(int moduleAddress, int port, byte[] reference, byte[] version) {
    return -1;
  }

  /** Leaves data unchanged and reports failure: there is no dongle to encode with. */
  public static int Code(byte[] data, int blocks) {
    return -1;
  }

  /** Nothing is logged in, so there is nothing to log out. */
  public static void Logout() {
  }
}
