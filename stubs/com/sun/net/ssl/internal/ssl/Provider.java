/*
 * Stand-in for the old JSSE provider class com.sun.net.ssl.internal.ssl.Provider, gone from the
 * JDK. It hands on to the JDK's own SunJSSE provider: same name (so Security.addProvider leaves the
 * registered SunJSSE in place) and the same service entries.
 */
package com.sun.net.ssl.internal.ssl;

import java.security.Security;

public final class Provider extends java.security.Provider {
  public Provider() {
    super("SunJSSE", Runtime.version().feature(), "SunJSSE provider of this JDK");
    java.security.Provider jdk = Security.getProvider("SunJSSE");
    if (jdk != null) putAll(jdk);
  }
}
