package com.zallador.talsec.security;

import java.util.List;

public interface SecureSource {

    List<String> getTags();

    List<String> getKeys();

    List<String> getValues();

    List<List<String>> getGroups();
}
