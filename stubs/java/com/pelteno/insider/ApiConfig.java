// Stand-in for the engagement SDK's HTTP settings: connect and read timeouts.
package com.pelteno.insider;

final class ApiConfig {
    final int connectTimeoutMillis = 15000;
    final int readTimeoutMillis = 15000;
}
