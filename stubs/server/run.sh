#!/bin/sh
# Compiles and starts the backend stand-in (StubServer.java, JDK only) on 127.0.0.1.
# Usage: stubs/server/run.sh [port]   (default 8089; env STUB_PORT, STUB_DATA, STUB_TOKEN_TTL)
set -e
here=$(cd "$(dirname "$0")" && pwd)
port=${1:-${STUB_PORT:-8089}}
out=$(mktemp -d "${TMPDIR:-/tmp}/stubserver.XXXXXX")
javac -d "$out" "$here/StubServer.java"
exec java -Djava.awt.headless=true -cp "$out" StubServer "$port" "${STUB_DATA:-$here/data.json}"
