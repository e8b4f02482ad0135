#!/usr/bin/env bash
# Runs the console as the README does; a check a job.
root=$(cd "$(dirname "$0")/../.." && pwd)
cd "$(mktemp -d)" || exit 1
pass=0 fail=0

# console INPUT ARGS...: types INPUT once the plugin is enabled; "sleep N" waits
console() {
    rm -f out
    { for i in {1..600}; do grep -qs enabled out && break; sleep 0.1; done
      while read -r line; do [[ $line == sleep* ]] && $line || echo "$line"; done <<<"$1"
    } | mvn -q -f "$root/pom.xml" compile exec:java -Dexec.mainClass=org.bukkit.Server -Dexec.args="${*:2}" > out
}

check() {
    if "${@:2}"; then ((pass++)); else ((fail++)); echo "FAILED: $1"; cat out; fi
}

# teleports RANGE Y N: N teleports to height Y, each within RANGE on X and Z
teleports() {
    awk -v r=$1 -v y=$2, -v n=$3 -v x=0.5 -v z=0.5 '/teleported/ { n--; bad += $5 != y || ($4 - x) ^ 2 > r * r ||
        ($6 - z) ^ 2 > r * r; x = $4; z = $6 } END { exit bad || n }' out
}

world=10*STONE,2*AIR,52*STONE config=plugins/RandomTeleport/config.yml
console $'/rtp\n/rtp\n/rtp now\nrtp' $world randomteleport.rtp
check "enable writes config.yml" cmp $config "$root/src/main/resources/config.yml"
check "enable" grep -qx "\[RandomTeleport\] Plugin successfully enabled." out
check "disable" grep -qx "\[RandomTeleport\] Plugin disabled." out
check "safe /rtp" teleports 1000 64.0 1
check "cooldown" grep -q "Please wait" out
check "arguments" grep -qz "Invalid syntax!.Usage: .*/rtp" out
check "console" grep -q "Only players can use this command!" out

printf 'range: 5\ncooldown: 2\n' > $config
console $'/rtp\n/rtp\nsleep 2.5\n/rtp' $world randomteleport.rtp
check "enable keeps an edited config.yml" grep -q "range: 5" $config
check "plain /rtp, again after the cooldown" teleports 5 10.0 2
console $'/rtp\n/rtp\n/rtp' $world randomteleport.rtp randomteleport.bypasscooldown
check "bypass" teleports 5 10.0 3
console /rtp $world
check "permission" grep -q "You don't have the required permission to use this command!" out

echo "safe_teleport: true" >> $config
console /rtp 63*STONE,WATER randomteleport.rtp
check "water is given up after its tries" grep -q "Failed to find a safe place to teleport to." out

echo "$pass passed, $fail failed"
((fail == 0))
