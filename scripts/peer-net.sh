#!/usr/bin/env bash
# The tests' second device: a network namespace "walkiepeer" joined to this host by a veth pair.
# This host is 10.77.0.1, the peer 10.77.0.2. Needs root (CI runs as root). Idempotent.
#   peer-net.sh up | down
set -eu
ns=walkiepeer
case "${1:-up}" in
  up)
    if ip netns list | grep -qw "$ns"; then exit 0; fi
    ip netns add "$ns"
    ip link add walkie-host type veth peer name walkie-peer
    ip link set walkie-peer netns "$ns"
    ip addr add 10.77.0.1/24 dev walkie-host
    ip link set walkie-host up
    ip netns exec "$ns" ip addr add 10.77.0.2/24 dev walkie-peer
    ip netns exec "$ns" ip link set walkie-peer up
    ip netns exec "$ns" ip link set lo up
    ;;
  down)
    ip netns del "$ns" 2>/dev/null || true
    ip link del walkie-host 2>/dev/null || true
    ;;
esac
