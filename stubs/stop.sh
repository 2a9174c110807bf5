#!/bin/sh
# Stops the stand-in servers that start.sh started, by the pids it wrote, and waits (up to 10 s each) until they
# have ended, so that a start that follows finds their ports free.
P=/tmp/bririren-stubs/pids
[ -f "$P" ] || exit 0
for p in $(cat "$P"); do kill "$p" 2>/dev/null || true; done
for p in $(cat "$P"); do for i in $(seq 100); do kill -0 "$p" 2>/dev/null || break; sleep 0.1; done; done
rm -f "$P"
