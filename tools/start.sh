#!/bin/bash
# The README's start command: builds the app, then starts it under Robolectric (the host here) as the launcher does,
# through src/test/java/com/dorbenor/app/ui/launch/AppStart.kt, which prints what the first screen shows and saves
# it as target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/libs.py
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
CP=$(cat target/test-classpath.txt)
# Robolectric finds its fonts as the resource "fonts/", which the app's package `fonts` answers first from
# target/classes; the jar that holds them goes first, so that the screen can be drawn.
FONTS=$(tr ':' '\n' <<< "$CP" | grep nativeruntime-dist-compat)
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "$FONTS:target/test-classes:target/classes:$CP" \
  org.junit.runner.JUnitCore com.dorbenor.app.ui.launch.AppStart
