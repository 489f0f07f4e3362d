#!/usr/bin/env bash
# Starts the broadcast-server stand-in (stubs/server) on 127.0.0.1, then the app on the phone-host stand-in
# (stubs/host, Robolectric): the screens it reaches are printed and written as PNGs under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile
cp=$(mvn -q -B dependency:build-classpath -Dmdep.outputFile=/dev/stdout)
java -cp "target/test-classes:target/classes:$cp" standin.server.BroadcastServerStandIn stubs/server/state.json &
server=$!
trap 'kill $server' EXIT
mvn -q -B surefire:test -Dtest=StartApp -DtrimStackTrace=false
