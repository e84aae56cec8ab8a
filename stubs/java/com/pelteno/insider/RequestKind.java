// Stand-in for the engagement SDK's request kinds that its HttpHelper is told about.
package com.pelteno.insider;

enum RequestKind {
    SEARCH_API
}
