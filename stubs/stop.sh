#!/bin/sh
# Stops the stand-in servers that start.sh started, by the pids it wrote.
P=/tmp/bririren-stubs/pids
[ -f "$P" ] || exit 0
for p in $(cat "$P"); do kill "$p" 2>/dev/null || true; done
rm -f "$P"
