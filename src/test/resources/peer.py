#!/usr/bin/env python3
"""The tests' second device, run inside the "walkiepeer" network namespace (scripts/peer-net.sh).
It receives UDP on the app's ports 52025 (status JSON) and 52026 (PCM16 audio) and prints one line
per datagram: `<port> <sender ip> <hex of the payload>`. Each line on stdin sends one datagram:
`<port> <destination ip> <hex of the payload>`."""
import select, socket, sys, threading

socks = []
for port in (52025, 52026):
    s = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    s.bind(("0.0.0.0", port))
    socks.append(s)
out = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)

def receive():
    while True:
        ready, _, _ = select.select(socks, [], [])
        for s in ready:
            data, (ip, _) = s.recvfrom(65535)
            sys.stdout.write("%d %s %s\n" % (s.getsockname()[1], ip, data.hex()))
            sys.stdout.flush()

threading.Thread(target=receive, daemon=True).start()
sys.stdout.write("ready\n")
sys.stdout.flush()
for line in sys.stdin:
    parts = line.split()
    if len(parts) == 3:
        out.sendto(bytes.fromhex(parts[2]), (parts[1], int(parts[0])))
