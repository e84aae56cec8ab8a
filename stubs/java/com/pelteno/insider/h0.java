// Stand-in for the engagement SDK's request kinds that its HTTP helper (k0) is told about.
package com.pelteno.insider;

enum h0 {
    SEARCH_API
}
