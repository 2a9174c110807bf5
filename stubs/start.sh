#!/bin/sh
# Starts the stand-ins for the outside servers: server.py (Xtream panel, media, chat, updates, IP echo) on
# 127.0.0.1:18080, Debian's tinyproxy (HTTP proxy) on 127.0.0.1:18888 and microsocks (SOCKS5) on 127.0.0.1:11080.
# Their outgoing connections leave from 127.0.0.3 (HTTP) and 127.0.0.2 (SOCKS), so the IP echo tells the routes apart.
# Pids go to /tmp/bririren-stubs/pids; stop.sh stops them. Logs are beside it.
set -e
D=$(cd "$(dirname "$0")" && pwd); RUN=/tmp/bririren-stubs; mkdir -p "$RUN"
[ "$(id -u)" = 0 ] || SUDO=sudo
for c in ffmpeg tinyproxy microsocks; do command -v $c >/dev/null || MISSING=1; done
if [ -n "$MISSING" ]; then
  $SUDO apt-get update -qq && $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq ffmpeg tinyproxy microsocks >/dev/null
fi
"$D/stop.sh"
printf 'Port 18888\nListen 127.0.0.1\nBind 127.0.0.3\nTimeout 600\nAllow 127.0.0.1\nLogLevel Warning\n' > "$RUN/tinyproxy.conf"
[ -n "$SUDO" ] || printf 'User nobody\nGroup nogroup\n' >> "$RUN/tinyproxy.conf"
tinyproxy -d -c "$RUN/tinyproxy.conf" > "$RUN/tinyproxy.log" 2>&1 & echo $! > "$RUN/pids"
microsocks -i 127.0.0.1 -p 11080 -b 127.0.0.2 > "$RUN/microsocks.log" 2>&1 & echo $! >> "$RUN/pids"
python3 "$D/server.py" --port 18080 "$@" > "$RUN/server.log" 2>&1 & echo $! >> "$RUN/pids"
for i in $(seq 240); do
  python3 -c "import urllib.request as u; u.urlopen('http://127.0.0.1:18080/ip', timeout=1)" 2>/dev/null && echo "stubs up" && exit 0
  kill -0 $! 2>/dev/null || break; sleep 0.5
done
echo "stub server did not start; see $RUN/server.log" >&2; exit 1
