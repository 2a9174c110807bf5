#!/bin/sh
# Starts the stand-in servers (stubs/, stopped by stubs/stop.sh) and then the program pointed at them.
set -e
cd "$(dirname "$0")"
stubs/start.sh
# main points JNA at the app folder; the build links Debian's libmpv there under the code's name.
mkdir -p "$HOME/.bririren-iptv/app" && ln -sf "$PWD/target/native/liblibmpv-2.so" "$HOME/.bririren-iptv/app/"
exec mvn -q -B compile exec:java -Dbririren.server=http://127.0.0.1:18080 \
  -Dbririren.updateManifest=http://127.0.0.1:18080/player/update.json -Dbririren.probeUrl=http://127.0.0.1:18080/ip
