#!/usr/bin/env bash
# Runs a command with the Realtime Database stand-in: the npm package firebase-server serving
# seed.json on 127.0.0.1, at the port of the app's setting firebase_database_url. Stops it after.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
port=$(sed -n 's|.*name="firebase_database_url">http://127.0.0.1:\([0-9]*\)<.*|\1|p' "$root/src/main/res/values/strings.xml")
[ -d "$here/node_modules/firebase-server" ] || npm --prefix "$here" ci --no-audit --no-fund
node "$here/node_modules/firebase-server/bin/firebase-server.js" -p "$port" -a 127.0.0.1 -n "127.0.0.1:$port" \
    -f "$here/seed.json" > /tmp/local-database.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do
    (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
    sleep 0.2
done
(exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null || { echo "the database did not start: /tmp/local-database.log" >&2; exit 1; }
cd "$root"
"$@"
