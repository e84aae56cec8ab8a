package com.torberio.scoop.ui.store;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.data.StubBackend;

import org.junit.After;
import org.junit.Before;

/** The store tests' setup: the program starts beside a fresh backend stand-in before each test, which stops after it. */
abstract class WithBackend {

    StubBackend backend;

    @Before
    public void start() {
        backend = new StubBackend(ProgramStart::start);
    }

    @After
    public void stop() {
        backend.close();
    }
}
