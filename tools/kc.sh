#!/bin/bash
# A developer's tool: runs the Kotlin compiler of the build directly, with its plugins, on the libraries'
# class path (after tools/libs.py). Usage: tools/kc.sh -cp EXTRA_CLASSPATH -d OUT SOURCES_OR_DIRS...
K=~/.m2/repository/org/jetbrains
V=2.2.21
KC=$K/kotlin/kotlin-compiler-embeddable/$V/kotlin-compiler-embeddable-$V.jar:$K/kotlin/kotlin-stdlib/$V/kotlin-stdlib-$V.jar
KC=$KC:$K/kotlin/kotlin-script-runtime/$V/kotlin-script-runtime-$V.jar:$K/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar
KC=$KC:$K/kotlin/kotlin-daemon-embeddable/$V/kotlin-daemon-embeddable-$V.jar:$K/annotations/13.0/annotations-13.0.jar
KC=$KC:$K/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar
ROOT=$(cd "$(dirname "$0")/.." && pwd)
CP=$(cat "$ROOT/.libs/classpath.txt"):$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
if [ "$1" = "-cp" ]; then CP=$CP:$2; shift 2; fi
exec java -Xmx${KC_XMX:-12g} -Xss4m -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -opt-in=androidx.compose.runtime.InternalComposeApi \
  -Xplugin=$K/kotlin/kotlin-compose-compiler-plugin-embeddable/$V/kotlin-compose-compiler-plugin-embeddable-$V.jar \
  -Xplugin=$K/kotlin/kotlin-serialization-compiler-plugin-embeddable/$V/kotlin-serialization-compiler-plugin-embeddable-$V.jar \
  -Xplugin=$K/kotlin/kotlin-parcelize-compiler/$V/kotlin-parcelize-compiler-$V.jar \
  -cp "$CP" "$@"
