/*
 * Gives skeletons and zombie villagers that freshly join the End a randomized set of gear, scaled
 * by world difficulty, and does so only on the server. The NeoForge game bus calls onEntitySpawned
 * for each entity joining a level; it drops reloads and hands the level and entity to the private
 * execute, which the public overload also reaches with a null event. execute checks the entity,
 * the side and the dimension, then runs the branch for the current difficulty, split by mob type.
 * Apart from the skeleton's bow, which is always given, each item has its own independent
 * Math.random roll. Each item is written straight into a hand or armor slot, and no state is kept
 * between calls.
 */
package zenvoza.procedures;

import javax.annotation.Nullable;

import zenvoza.init.MbeAbsolumentiumModItems;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber
public class EntityWithAbsolumentiumProcedure {
    /**
     * NeoForge picks the event type from the parameter, so this runs for every entity joining any
     * level: items, projectiles, players and all mobs. The early returns in execute narrow that
     * down, so keep them cheap and ahead of any registry lookups.
     */
    @SubscribeEvent
    public static void onEntitySpawned(EntityJoinLevelEvent event) {
        // This event fires for every entity joining a level on either logical side, and also when
        // a saved entity is reloaded with its chunk. A reloaded entity keeps the gear it was saved
        // with, so the gear rolls below run only on a fresh join.
        if (event.loadedFromDisk())
            return;
        // event.getLevel() is the level being joined. For a joining entity, entity.level() names
        // that same level, so the End test on the entity and the difficulty read on world in
        // execute refer to one place.
        execute(event, event.getLevel(), event.getEntity());
    }

    /**
     * Runs the same checks and rolls without an event, passing null for it. The difficulty comes
     * from world but the dimension from entity.level(), so a caller should pass the entity's own
     * level for the two to match.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    // Equips skeletons and zombie villagers joining the End with gear; chances and enchantment levels depend on difficulty
    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        // entity.level() is called a few lines down, so a null entity must be turned away before
        // that.
        if (entity == null)
            return;
        // Only the server rolls gear; a client level shows what the server equips.
        if (world.isClientSide())
            return;
        // Compares the entity's dimension key with Level.END, the vanilla End. Mobs in the
        // Overworld, the Nether or any other dimension pass through with the gear they spawned
        // with.
        if (entity.level().dimension() == Level.END) {
            // Easy tier: the enchant level is 0, each extra piece for either mob has a 5% roll,
            // and the zombie villager's sword has a 30% roll. The three difficulty tests are
            // separate ifs rather than else-ifs. getDifficulty returns one value and nothing in
            // the branches changes it, so only one tier runs per call.
            if (world.getDifficulty() == Difficulty.EASY) {
                // instanceof Skeleton matches the Skeleton class and its subclasses. Strays,
                // bogged and wither skeletons derive from AbstractSkeleton instead, so none of
                // them get gear here.
                if (entity instanceof Skeleton) {
                    if (entity instanceof LivingEntity _entity) {
                        // Math.min(0, 10) evaluates to 0, so the level passed to enchantItem on
                        // Easy is 0. What that level yields is decided inside EnchantmentHelper,
                        // drawing on world.getRandom() rather than Math.random(). The candidate
                        // pool is every entry in the world's enchantment registry, each cast to
                        // Holder<Enchantment>, so enchantments added by datapacks or other mods
                        // are candidates too.
                        ItemStack _setstack = EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(Items.BOW), Math.min(0, 10),
                                world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e))
                                .copy();
                        // copy() makes a stack separate from the one enchantItem returned.
                        // setCount(1) then fixes it at a single item before it goes into the hand.
                        _setstack.setCount(1);
                        // Replaces whatever the skeleton holds in its main hand when it joins.
                        // There is no chance check, so each skeleton reaching this branch ends up
                        // with this bow.
                        _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                        if (_entity instanceof Player _player)
                            _player.getInventory().setChanged();
                    }
                    // hurtAndBreak takes a ServerLevel, hence the pattern. The isClientSide return
                    // above already holds here, but a LevelAccessor that is not a ServerLevel,
                    // such as a generation region, skips this block.
                    if (world instanceof ServerLevel _level) {
                        ItemStack _setstack = new ItemStack(Items.BOW);
                        // Damage trace: Math.random() returns a value in [0, 1), say 0.73.
                        // Math.min(0.73, 383) keeps 0.73, and the int cast truncates it to 0.
                        // Every possible roll gives 0 the same way, and the same holds in each
                        // hurtAndBreak call below, whatever the second number. The stack is the
                        // new one built on the line above, and the empty lambda is what would run
                        // if it broke.
                        _setstack.hurtAndBreak((int) Math.min(Math.random(), 383), _level, null, _stkprov -> {
                        });
                    }
                    // Off-hand totem at 5%. Each Math.random() call is a fresh roll, so this roll
                    // and the four armor rolls that follow are independent. A skeleton can end up
                    // with any mix of them, from none to all five.
                    if (Math.random() < 0.05) {
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
                            _setstack.setCount(1);
                            // The off hand is written only when the roll passes; otherwise the
                            // skeleton keeps the off-hand item it joined with.
                            _entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                    // Helmet roll at 5%. Odds across the four Easy armor rolls: at least one piece
                    // is 1 - 0.95^4 = 1 - 0.8145 ≈ 0.185, and a full set is 0.05^4 ≈ 0.000006.
                    if (Math.random() < 0.05) {
                        // For a mob, the else branch puts the enchanted helmet into
                        // EquipmentSlot.HEAD through setItemSlot, replacing any helmet it had.
                        // enchantItem's result goes in as returned, without the copy and setCount
                        // used for hand items. .get() resolves the mod's registered helmet item
                        // each time the roll passes.
                        if (entity instanceof Player _player) {
                            // Inventory.armor is ordered feet, legs, chest, head, so index 3 is
                            // the head slot, matching EquipmentSlot.HEAD in the mob branch. The
                            // chestplate, leggings and boots blocks use 2, 1 and 0 in the same
                            // way.
                            _player.getInventory().armor.set(3,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()), Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            // Writing into the armor list directly does not bump the inventory's
                            // change counter, so setChanged is called after the set.
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.HEAD,
                                    EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()),
                                            Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        // Same trace as the bow block: (int) Math.min(Math.random(), 814)
                        // truncates a value in [0, 1) to 0, on a helmet stack made just above.
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 814), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Chestplate roll, another independent 5%. It does not depend on whether the
                    // helmet roll passed.
                    if (Math.random() < 0.05) {
                        if (entity instanceof Player _player) {
                            // Index 2 of the armor list is the chest slot.
                            _player.getInventory().armor.set(2,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.CHEST, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(0, 10),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get());
                            // (int) Math.min(Math.random(), 1183) gives 0 for any roll, as in the
                            // blocks above.
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1183), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Leggings roll at 5%, independent of the other pieces. It writes
                    // EquipmentSlot.LEGS for a mob.
                    if (Math.random() < 0.05) {
                        if (entity instanceof Player _player) {
                            // Index 1 of the armor list is the legs slot.
                            _player.getInventory().armor.set(1,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.LEGS, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(0, 10),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get());
                            // The cast again yields 0: for example Math.min(0.41, 1109) is 0.41,
                            // which truncates to 0.
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1109), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Boots roll at 5%, the last of the skeleton's Easy rolls. A skeleton that
                    // passes none of them keeps its spawn armor along with the new bow.
                    if (Math.random() < 0.05) {
                        if (entity instanceof Player _player) {
                            // Index 0 of the armor list is the feet slot.
                            _player.getInventory().armor.set(0,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.FEET, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(0, 10),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
                            // (int) Math.min(Math.random(), 961) is 0 for every roll in [0, 1).
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 961), _level, null, _stkprov -> {
                            });
                        }
                    }
                }
                // Zombie villagers are tested after skeletons with a separate if. No entity is
                // both, so at most one of the two blocks acts. Their main-hand item is the mod's
                // sword rather than a bow, and it is itself a 30% roll, so about 70% of Easy End
                // zombie villagers keep the main-hand item they joined with.
                if (entity instanceof ZombieVillager) {
                    // Sword roll at 30%. The totem and armor rolls below run whether or not this
                    // one passes.
                    if (Math.random() < 0.3) {
                        if (entity instanceof LivingEntity _entity) {
                            // Math.min(0, 10) is 0 here as well, so the Easy sword gets the same
                            // enchant level as the Easy bow and armor, from the same registry-wide
                            // pool.
                            ItemStack _setstack = EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get()),
                                    Math.min(0, 10),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e))
                                    .copy();
                            _setstack.setCount(1);
                            // Replaces the zombie villager's main-hand item only when the 30% roll
                            // has passed.
                            _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get());
                            // (int) Math.min(Math.random(), 4061) truncates to 0 for any roll, on
                            // a fresh sword stack.
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 4061), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Off-hand totem at 5%, the same chance the Easy skeleton gets.
                    if (Math.random() < 0.05) {
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                    // The four Easy armor rolls for zombie villagers repeat the skeleton's: 5%
                    // each, enchant level 0, the same slots and armor-list indices.
                    if (Math.random() < 0.05) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(3,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()), Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.HEAD,
                                    EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()),
                                            Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 814), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.05) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(2,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.CHEST, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(0, 10),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1183), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.05) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(1,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.LEGS, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(0, 10),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1109), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Boots at 5%. Odds of a full four-piece set on an Easy zombie villager are
                    // 0.05^4 ≈ 0.000006, as for skeletons.
                    if (Math.random() < 0.05) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(0,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(0, 10),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.FEET, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(0, 10),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 961), _level, null, _stkprov -> {
                            });
                        }
                    }
                }
            }
            // Normal tier: the enchant level is Math.min(10, 20) = 10, each extra piece has a 7%
            // roll, and the zombie villager's sword has a 40% roll. The structure and slot writes
            // match the Easy tier line for line, so a change to one tier usually needs the same
            // change in the other two.
            if (world.getDifficulty() == Difficulty.NORMAL) {
                if (entity instanceof Skeleton) {
                    if (entity instanceof LivingEntity _entity) {
                        // Math.min(10, 20) evaluates to 10, so the Normal bow is enchanted at
                        // level 10, up from 0 on Easy. The pool is again every enchantment in the
                        // world's registry.
                        ItemStack _setstack = EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(Items.BOW), Math.min(10, 20),
                                world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e))
                                .copy();
                        _setstack.setCount(1);
                        _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                        if (_entity instanceof Player _player)
                            _player.getInventory().setChanged();
                    }
                    if (world instanceof ServerLevel _level) {
                        ItemStack _setstack = new ItemStack(Items.BOW);
                        // As in the Easy tier, (int) Math.min(Math.random(), 383) is 0 for any
                        // roll.
                        _setstack.hurtAndBreak((int) Math.min(Math.random(), 383), _level, null, _stkprov -> {
                        });
                    }
                    // Totem at 7% on Normal, up from 5% on Easy.
                    if (Math.random() < 0.07) {
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                    // Helmet at 7%. Across the four Normal armor rolls, at least one piece comes
                    // to 1 - 0.93^4 = 1 - 0.748 ≈ 0.252, and a full set to 0.07^4 ≈ 0.000024.
                    if (Math.random() < 0.07) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(3,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()), Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.HEAD,
                                    EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()),
                                            Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 814), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Chestplate at 7%, enchanted at level 10.
                    if (Math.random() < 0.07) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(2,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.CHEST, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(10, 20),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1183), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Leggings at 7%, enchanted at level 10.
                    if (Math.random() < 0.07) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(1,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.LEGS, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(10, 20),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1109), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Boots at 7%, the last Normal skeleton roll.
                    if (Math.random() < 0.07) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(0,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.FEET, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(10, 20),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 961), _level, null, _stkprov -> {
                            });
                        }
                    }
                }
                // Normal zombie villagers follow the Easy pattern with a 40% sword roll, 7% totem
                // and armor rolls, and enchant level 10.
                if (entity instanceof ZombieVillager) {
                    // Sword at 40%, so about 60% keep their own main-hand item.
                    if (Math.random() < 0.4) {
                        if (entity instanceof LivingEntity _entity) {
                            // Level Math.min(10, 20) = 10, the same as the Normal armor pieces.
                            ItemStack _setstack = EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get()),
                                    Math.min(10, 20),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e))
                                    .copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 4061), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Totem at 7% on Normal.
                    if (Math.random() < 0.07) {
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                    // Helmet at 7%. The four armor rolls give the same odds as for Normal
                    // skeletons, about 0.252 for at least one piece.
                    if (Math.random() < 0.07) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(3,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()), Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.HEAD,
                                    EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()),
                                            Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 814), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.07) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(2,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.CHEST, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(10, 20),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1183), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.07) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(1,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.LEGS, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(10, 20),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1109), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.07) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(0,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(10, 20),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.FEET, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(10, 20),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 961), _level, null, _stkprov -> {
                            });
                        }
                    }
                }
            }
            // Hard tier: Math.min(10, 40) evaluates to 10, the same level as Normal. Hard
            // therefore differs from Normal only in its chances: a 10% totem, 9% for each armor
            // piece and a 50% sword.
            if (world.getDifficulty() == Difficulty.HARD) {
                if (entity instanceof Skeleton) {
                    if (entity instanceof LivingEntity _entity) {
                        // Level 10 again, so a Hard bow is drawn exactly as a Normal one is.
                        ItemStack _setstack = EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(Items.BOW), Math.min(10, 40),
                                world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e))
                                .copy();
                        _setstack.setCount(1);
                        _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                        if (_entity instanceof Player _player)
                            _player.getInventory().setChanged();
                    }
                    if (world instanceof ServerLevel _level) {
                        ItemStack _setstack = new ItemStack(Items.BOW);
                        _setstack.hurtAndBreak((int) Math.min(Math.random(), 383), _level, null, _stkprov -> {
                        });
                    }
                    // Totem at 10%, slightly above the 9% each armor piece gets on Hard.
                    if (Math.random() < 0.1) {
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                    // Helmet at 9%. Across the four Hard armor rolls, at least one piece is 1 -
                    // 0.91^4 = 1 - 0.686 ≈ 0.314, and a full set is 0.09^4 ≈ 0.000066.
                    if (Math.random() < 0.09) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(3,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()), Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.HEAD,
                                    EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()),
                                            Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 814), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.09) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(2,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.CHEST, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(10, 40),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1183), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.09) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(1,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.LEGS, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(10, 40),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1109), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Boots at 9%, the last Hard skeleton roll.
                    if (Math.random() < 0.09) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(0,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.FEET, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(10, 40),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 961), _level, null, _stkprov -> {
                            });
                        }
                    }
                }
                // Hard zombie villagers get the highest chances: a 50% sword, a 10% totem and 9%
                // for each armor piece, all enchanted at level 10.
                if (entity instanceof ZombieVillager) {
                    // Sword at 50%, so on average one Hard zombie villager in two holds the sword
                    // after joining.
                    if (Math.random() < 0.5) {
                        if (entity instanceof LivingEntity _entity) {
                            // Math.min(10, 40) is 10, the same enchant level the Normal sword
                            // gets.
                            ItemStack _setstack = EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get()),
                                    Math.min(10, 40),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e))
                                    .copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 4061), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Totem at 10% on Hard, written to the off hand only when the roll passes.
                    if (Math.random() < 0.1) {
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Items.TOTEM_OF_UNDYING).copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                    // Helmet at 9%, with the same head slot and index 3 mapping as the other
                    // tiers.
                    if (Math.random() < 0.09) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(3,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()), Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.HEAD,
                                    EnchantmentHelper.enchantItem(world.getRandom(), new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()),
                                            Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 814), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.09) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(2,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.CHEST, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()), Math.min(10, 40),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1183), _level, null, _stkprov -> {
                            });
                        }
                    }
                    if (Math.random() < 0.09) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(1,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.LEGS, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()), Math.min(10, 40),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get());
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 1109), _level, null, _stkprov -> {
                            });
                        }
                    }
                    // Boots at 9%, the final roll for any entity in this method.
                    if (Math.random() < 0.09) {
                        if (entity instanceof Player _player) {
                            _player.getInventory().armor.set(0,
                                    EnchantmentHelper.enchantItem(world.getRandom(),
                                            new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(10, 40),
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                            _player.getInventory().setChanged();
                        } else if (entity instanceof LivingEntity _entity)
                            _entity.setItemSlot(EquipmentSlot.FEET, EnchantmentHelper.enchantItem(world.getRandom(),
                                    new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), Math.min(10, 40),
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).listElements().map(e -> (Holder<Enchantment>) e)));
                        if (world instanceof ServerLevel _level) {
                            ItemStack _setstack = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
                            // As in every block above, (int) Math.min(Math.random(), 961) is 0 for
                            // any roll in [0, 1).
                            _setstack.hurtAndBreak((int) Math.min(Math.random(), 961), _level, null, _stkprov -> {
                            });
                        }
                    }
                }
            }
        }
    }
}
