#!/usr/bin/env bash
# Installs what the build and tests need from Debian: aapt and the framework resources it links
# against, and the mosquitto MQTT broker (started on localhost:1883 when not yet running).
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v mosquitto >/dev/null || need+=(mosquitto)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  mosquitto -d -p 1883 >/dev/null 2>&1 || mosquitto -d >/dev/null 2>&1 || true
fi
