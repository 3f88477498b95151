#!/usr/bin/env bash
# Starts the app here: the stand-in backend (stubs/server) on this machine, then Robolectric
# launching MainActivity, which reaches the backend through res/values/config.xml api_base_url.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt
java -cp "target/test-classes:$(cat target/test-classpath.txt)" stubserver.BackendServer &
server=$!
trap 'kill $server' EXIT
sleep 2
mvn -q surefire:test -Dtest=StartApp -DfailIfNoTests=false
grep "Promoted apps" target/surefire-reports/*StartApp-output.txt
echo "Screen: target/start-screen.png"
